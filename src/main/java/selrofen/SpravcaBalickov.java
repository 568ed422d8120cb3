/*
 * Placeholder figure whose role is "HraciBalicek" and whose other members do nothing: setters
 * ignore their input, getters return null, false or 0, and tahPostavy ends at once.
 */
package selrofen;

import java.util.List;

import sk.valmetor.bang.HraciaPlocha;
import sk.valmetor.bang.Karta;

public class SpravcaBalickov extends Postava {
	
	private String post = "HraciBalicek";

	
	@Override
	public String getPost() {
		return post;
	}
	
	@Override
	public void setCharakter(String novy) {
	}
	
	/**
	 * Callers that read its character, board, hand or targets get null and must not dereference
	 * the result.
	 */
	@Override
	public String getCharakter() {
		return null;
	}
	
	@Override
	public boolean getJeToHrac() {
		return false;
	}
	
	
	@Override
	public void setHraciaPlocha(HraciaPlocha plocha) {
	}

	@Override
	public HraciaPlocha getPlocha() {
		return null;
	}
	
	@Override
	public void nastavPlochu() {
	}
	

	@Override
	public void setKartyNaRuke(List<Karta> novyZoznam) {
	}
	
	@Override
	public List<Karta> getKartyNaRuke() {
		return null;
	}
	
	@Override
	public void pouziKartu(int indexKarty) {
	}
	
	@Override
	public Karta dajNahodnuKartu() {
		return null;
	}

	@Override
	public void pridajKartu(Karta karta) {
	}
	

	@Override
	public int getPocetZivotov() {
		// It always reports zero lives, and upravZivoty leaves that unchanged.
		return 0;
	}
	
	@Override
	public void upravZivoty(int kolko) {
	}
	

	@Override
	public void pridajCielUtoku(Postava obet) {
	}
	
	@Override
	public List<Postava> getNaKohoUtocim() {
		return null;
	}
	
	@Override
	public void nemozeBang() {
	}
	
	@Override
	public void uzMozeBang() {
	}
	

	/**
	 * This is an empty turn, so calling tahPostavy on it changes nothing.
	 */
	@Override
	public void tahPostavy() {
	}

}
