/*
 * Holds the Postava whose getJeToHrac is true. Its lives, attack flag and board belong to each
 * object, but the hand and the pane that shows it are static and so shared by every Hrac.
 * nastavPlochu draws the character images, creates the life pane and a new card pane. It must run
 * before vykresliKarty or dajNahodnuKartu, which use that pane. tahPostavy only arms shooting,
 * passes this object to SpravcaTahov.uvodTahuHraca and returns.
 */
package selrofen;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import sk.valmetor.bang.HraciaPlocha;
import sk.valmetor.bang.Karta;
import sk.valmetor.bang.Konzola;
import sk.valmetor.bang.SpravcaHry;
import sk.valmetor.bang.SpravcaTahov;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

public class Hrac extends Postava {

	/**
	 * Static, so it is null until nastavPlochu runs, and each nastavPlochu call replaces it for
	 * all Hrac objects.
	 */
	private static HraciaPlocha kartyPlocha;
	private String post;
	private String charakter;
	private final boolean JE_TO_HRAC = true;
	private static List<Karta> kartyNaRuke;
	private HraciaPlocha hraciaPlocha;
	private int pocetZivotov;
	private Pane zivotyPlocha;
	private List<Postava> naKohoUtocim;
	private boolean mozeBang;
	
	@Override
	public HraciaPlocha getPlocha() {
		return hraciaPlocha;
	}
	
	/**
	 * Each construction replaces the static hand with a new empty list, dropping any hand set
	 * before.
	 */
	public Hrac() {
		kartyNaRuke = new ArrayList<Karta>();
		pocetZivotov = 4;
		naKohoUtocim = new ArrayList<Postava>();
	}

	public void setPost(String post) {
		this.post = post;
	}

	public static void vykresliKarty() {
		kartyPlocha.clear();			//karty v rukach hraca su na samostatnej ploche hraca, preto sa vzdy prekreslia nanovo
		// Card i goes to point i, so body must hold at least as many points as the hand has cards.
		List<Point> body = SpravcaHry.zoznamPolohKarietHraca();
		for (int i = 0; i < kartyNaRuke.size(); i++) {
			kartyPlocha.add(kartyNaRuke.get(i));
			kartyNaRuke.get(i).setPosition(body.get(i));
		}
	}

	public boolean mozeBang() {
		return mozeBang;
	}

	@Override
	public String getPost() {
		return post;
	}

	@Override
	public void setCharakter(String charakter) {
		this.charakter = charakter;	
	}

	@Override
	public String getCharakter() {
		return charakter;
	}

	@Override
	public boolean getJeToHrac() {
		return JE_TO_HRAC;
	}
	
	@Override
	public void setHraciaPlocha(HraciaPlocha hraciaPlocha) {
		this.hraciaPlocha = hraciaPlocha;
	}
	
	@Override
	public void nastavPlochu() {
		// Both images stay on the board as live cards instead of being stamped and removed, and
		// the image built from post is shown from the start.
		Karta postava = new Karta();
		postava.setAdresaKarty("miniPostava"+post+".png");
		hraciaPlocha.add(postava);
		postava.setPosition(40,100);
		Karta charakter = new Karta();
		charakter.setAdresaKarty("miniCharakter"+this.charakter+".png");
		hraciaPlocha.add(charakter);
		charakter.setPosition(60,160);
		zivotyPlocha = new Pane(100,50);
		zivotyPlocha.setBorderWidth(0);
		zivotyPlocha.setTransparentBackground(true);
		zivotyPlocha.setTurtleCentering(false);
		hraciaPlocha.add(zivotyPlocha);
		zivotyPlocha.setPosition(0,0);
		// A separate pane owned by this Hrac, built anew on every call.
		kartyPlocha = new HraciaPlocha("hracoveKarty");
		hraciaPlocha.add(kartyPlocha);
		kartyPlocha.setVlastnik(this);
	}
	
	@Override
	public void setKartyNaRuke(List<Karta> kartyNaRuke) {
		Hrac.kartyNaRuke=kartyNaRuke;
	}	
	
	@Override
	public List<Karta> getKartyNaRuke() {
		return kartyNaRuke;
	}

	@Override
	public void pouziKartu(int indexKarty) {
		Karta karta = kartyNaRuke.get(indexKarty);
		kartyNaRuke.remove(indexKarty);
		SpravcaHry.doBalicka(karta);
	}
	
	/**
	 * The hand must not be empty. The taken card leaves the card pane and the hand is redrawn.
	 */
	@Override
	public Karta dajNahodnuKartu() {
		int index = (int) (Math.random()*kartyNaRuke.size());
		Karta karta = kartyNaRuke.get(index);
		kartyNaRuke.remove(index);
		
		kartyPlocha.remove(karta);
		vykresliKarty();
		
		return karta;
	}
	
	@Override
	public void pridajKartu(Karta karta) {
		kartyNaRuke.add(karta);
	}

	@Override
	public int getPocetZivotov() {
		return pocetZivotov;
	}

	@Override
	public void upravZivoty(int kolko) {
		pocetZivotov = pocetZivotov + kolko;
		
		List<Turtle> naboje = SpravcaHry.zoznamZivotovNabojov();
		zivotyPlocha.clear();
		for (int i = 0; i<pocetZivotov; i++) {
			zivotyPlocha.add(naboje.get(i));
			naboje.get(i).stamp();
			zivotyPlocha.remove(naboje.get(i));
		}
		
		// On death the hand is passed to prebytocneKarty and then redrawn, so the card pane
		// matches whatever that call left in the hand.
		if (pocetZivotov < 1) { 
			SpravcaTahov.prebytocneKarty(this);
			vykresliKarty();
		}
		
		if (pocetZivotov == 0) Konzola.textKonzoly.add(getCharakter()+" je mŕtvy.");
		else if (kolko < 0) Konzola.textKonzoly.add(getCharakter()+" stráca život.");
	}
	
	@Override
	public void pridajCielUtoku(Postava postava) {
	}

	@Override
	public List<Postava> getNaKohoUtocim() {
		return naKohoUtocim;
	}

	@Override
	public void nemozeBang() {
		mozeBang = false;
	}

	@Override
	public void uzMozeBang() {
		mozeBang = true;
	}

	@Override
	public void tahPostavy() {
		uzMozeBang();
		SpravcaTahov.uvodTahuHraca(this);
	}

}
