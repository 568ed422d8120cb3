/*
 * Fills every Postava method with a fixed result: setters and actions do nothing, and getters
 * return null, false or 0. A Helper therefore holds no state, and callers must cope with its null
 * lists, null board and null character.
 */
package selrofen;

import java.util.List;

import sk.valmetor.bang.HraciaPlocha;
import sk.valmetor.bang.Karta;

public class Helper extends Postava {
	
	private String post = "Helper";
	
	@Override
	public String getPost() {
		return post;
	}
	
	@Override
	public void setCharakter(String charakter) {
		
	}

	@Override
	public String getCharakter() {
		return null;
	}

	@Override
	public boolean getJeToHrac() {
		return false;
	}

	@Override
	public void setHraciaPlocha(HraciaPlocha hraciaPlocha) {
	}

	@Override
	public void nastavPlochu() {
		
	}
	
	@Override
	public void setKartyNaRuke(List<Karta> kartyNaRuke) {	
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
		// Reports 0 lives, so checks such as getPocetZivotov() > 0 in the other classes' shooting
		// loops treat a Helper as out of play.
		return 0;
	}

	@Override
	public void upravZivoty(int kolko) {
	}

	@Override
	public void pridajCielUtoku(Postava postava) {
		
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

	@Override
	public void tahPostavy() {
	}

	@Override
	public HraciaPlocha getPlocha() {
		return null;
	}
}
