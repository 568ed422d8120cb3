/*
 * Gives a Postava whose getJeToHrac is false its own hand, lives, attack targets and board, drawn
 * the same way as Bandita and Odpadlik. nastavPlochu must run after setHraciaPlocha, because it
 * creates the life pane that upravZivoty redraws. Its turn is short: it arms the shooting flag,
 * runs SpravcaTahov.uvodTahu, clears the flag and ends with prebytocneKarty.
 */
package selrofen;

import java.util.ArrayList;
import java.util.List;

import sk.valmetor.bang.HraciaPlocha;
import sk.valmetor.bang.Karta;
import sk.valmetor.bang.Konzola;
import sk.valmetor.bang.SpravcaHry;
import sk.valmetor.bang.SpravcaTahov;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

public class Pomocnik extends Postava {

	private String post = new String("Pomocnik");
	private String charakter;
	private final boolean JE_TO_HRAC = false;
	/**
	 * Replaced wholesale by setKartyNaRuke, after which the caller's list is this hand.
	 */
	private List<Karta> kartyNaRuke = new ArrayList<Karta>();
	private HraciaPlocha hraciaPlocha;
	private int pocetZivotov = 4;
	private Pane zivotyPlocha;
	/**
	 * Filled through pridajCielUtoku in insertion order, with duplicates kept; in this class only
	 * the getter reads it.
	 */
	private List<Postava> naKohoUtocim = new ArrayList<Postava>();
	private boolean mozeBang;
	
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
		Karta karta = new Karta();
		karta.setAdresaKarty("miniPostavaZozadu.png");
		hraciaPlocha.add(karta);
		karta.setPosition(40,60);
		karta.stamp();
		
		karta.setAdresaKarty("miniCharakter"+charakter+".png");
		karta.setPosition(60,100);
		karta.stamp();
		hraciaPlocha.remove(karta);
		
		zivotyPlocha = new Pane(100,50);
		zivotyPlocha.setBorderWidth(0);
		zivotyPlocha.setTransparentBackground(true);
		zivotyPlocha.setTurtleCentering(false);
		hraciaPlocha.add(zivotyPlocha);
		zivotyPlocha.setPosition(80,0);
	}

	@Override
	public void setKartyNaRuke(List<Karta> kartyNaRuke) {
		this.kartyNaRuke=kartyNaRuke;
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
	
	@Override
	public Karta dajNahodnuKartu() {
		// An empty hand gives index 0, and get throws IndexOutOfBoundsException.
		int index = (int) (Math.random()*kartyNaRuke.size());
		Karta karta = kartyNaRuke.get(index);
		kartyNaRuke.remove(index);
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
		// Adds the signed kolko, then restamps one marker per remaining life, so the marker list
		// needs at least that many entries. For example, 3 lives and kolko -1 give 2, so markers 0
		// and 1 are stamped.
		pocetZivotov = pocetZivotov + kolko;
		
		List<Turtle> naboje = SpravcaHry.zoznamZivotovNabojov();
		zivotyPlocha.clear();
		for (int i = 0; i<pocetZivotov; i++) {
			zivotyPlocha.add(naboje.get(i));
			naboje.get(i).stamp();
			zivotyPlocha.remove(naboje.get(i));
		}
		
		if (pocetZivotov < 1) { 
			hraciaPlocha.clear();
			Karta karta = new Karta();
			karta.setAdresaKarty("miniPostava"+post+".png");
			hraciaPlocha.add(karta);
			karta.setPosition(40,60);
			karta.stamp();
			karta.setAdresaKarty("miniCharakter"+charakter+".png");
			karta.setPosition(60,100);
			karta.stamp();
			hraciaPlocha.remove(karta);
			
			SpravcaTahov.prebytocneKarty(this);
		}
		
		if (pocetZivotov == 0) Konzola.textKonzoly.add(getCharakter()+" je mŕtvy.");
		else Konzola.textKonzoly.add(getCharakter()+" stráca život.");
	}

	@Override
	public void pridajCielUtoku(Postava postava) {
		naKohoUtocim.add(postava);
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
	public HraciaPlocha getPlocha() {
		return hraciaPlocha;
	}

	@Override
	public void tahPostavy() {
		uzMozeBang();

		SpravcaTahov.uvodTahu(this);
		
		// The body clears the flag on its first pass, so the loop runs at most once.
		while (mozeBang) {
			nemozeBang();
		}

		SpravcaTahov.prebytocneKarty(this);
	}

}
