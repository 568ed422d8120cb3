/*
 * Abstract contract for a figure in the card game. It covers the role and character names, whether
 * the figure is a player, its board, hand of cards, lives, attack targets, a flag allowing Bang,
 * and the turn routine tahPostavy. Serif implements it with real state, while SpravcaBalickov
 * gives it empty bodies.
 */
package selrofen;

import java.util.List;

import sk.valmetor.bang.HraciaPlocha;
import sk.valmetor.bang.Karta;
import sk.upjs.jpaz2.Pane;

public abstract class Postava {
	
	private String post;
	private String charakter;
	private boolean JE_TO_HRAC;
	private List<Karta> kartyNaRuke;
	public HraciaPlocha hraciaPlocha;
	private int pocetZivotov;
	private Pane zivotyPlocha;
	private List<Postava> naKohoUtocim;
	private boolean mozeBang;
	
	public abstract String getPost();
	public abstract void setCharakter(String novy);
	public abstract String getCharakter();
	public abstract boolean getJeToHrac();

	public abstract void setHraciaPlocha(HraciaPlocha plocha);
	public abstract HraciaPlocha getPlocha();
	public abstract void nastavPlochu();
	
	public abstract void setKartyNaRuke(List<Karta> novyZoznam);
	public abstract List<Karta> getKartyNaRuke();
	public abstract void pouziKartu(int indexKarty);
	public abstract Karta dajNahodnuKartu();
	public abstract void pridajKartu(Karta karta);
	
	public abstract int getPocetZivotov();
	/**
	 * In Serif, kolko is a signed change added to the lives, so a negative value takes lives away.
	 */
	public abstract void upravZivoty(int kolko);
	
	public abstract void pridajCielUtoku(Postava obet);
	public abstract List<Postava> getNaKohoUtocim();
	public abstract void nemozeBang();
	public abstract void uzMozeBang();
	
	public abstract void tahPostavy();

}
