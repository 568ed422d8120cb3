/*
 * Plays a Postava whose getJeToHrac is false: it keeps its own hand, life count, attack targets
 * and a flag that gates shooting, and draws itself on its HraciaPlocha. nastavPlochu needs
 * setHraciaPlocha and setCharakter called first, because it draws onto that board with an image
 * name built from charakter. tahPostavy runs one turn as a fixed series of SpravcaTahov calls. It
 * picks random victims for panika and catBalou, then shoots at index 0 of naKohoUtocim. Once lives
 * drop below 1, upravZivoty redraws the board and calls prebytocneKarty.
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

public class Bandita extends Postava {

	private String post = new String("Bandita");
	private String charakter;
	private final boolean JE_TO_HRAC = false;
	/**
	 * setKartyNaRuke keeps the given list itself, so the caller and this object then share one
	 * hand.
	 */
	private List<Karta> kartyNaRuke = new ArrayList<Karta>();
	private HraciaPlocha hraciaPlocha;
	private int pocetZivotov = 4;
	private Pane zivotyPlocha;
	private List<Postava> naKohoUtocim = new ArrayList<Postava>();
	private boolean mozeBang;
	
	@Override
	public HraciaPlocha getPlocha() {
		return hraciaPlocha;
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
		// Each stamp leaves the card's current picture on the board, and the card is then removed
		// so only the two stamped pictures stay; upravZivoty redraws them with the image built
		// from post after death.
		Karta karta = new Karta();
		karta.setAdresaKarty("miniPostavaZozadu.png");
		hraciaPlocha.add(karta);
		karta.setPosition(40,60);
		karta.stamp();
		
		karta.setAdresaKarty("miniCharakter"+charakter+".png");
		karta.setPosition(60,100);
		karta.stamp();
		hraciaPlocha.remove(karta);
		
		// upravZivoty clears and refills this pane, so it must be created before the first life
		// change.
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
		// An empty hand gives index 0, where get throws IndexOutOfBoundsException.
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
		// For example, 4 lives and kolko -1 leave 3, so markers 0..2 are stamped and the loss
		// message is logged; the marker list needs at least pocetZivotov entries.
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
		
		if (pocetZivotov == 0) {
			Konzola.textKonzoly.add(getCharakter()+" je mŕtvy.");
		}
		else
			if (kolko < 0) Konzola.textKonzoly.add(getCharakter()+" stráca život.");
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
	public void tahPostavy() {
		uzMozeBang();
		SpravcaTahov.uvodTahu(this);
		
		SpravcaTahov.bonusoveTahy(this);
		
		// Each draw is 0..4: values 0..2 index ostatnePostavy, which therefore needs at least
		// three entries, and 3 or 4 stop the loop. For example, draws 2, 0, 4 hit index 2, then
		// index 0, then stop.
		int cislo = 0;
		while (cislo < 3) {                                     // nahodne obete, kym nepadne 3 alebo viac
			cislo = (int)(Math.random()*5);
			if (cislo >= 3) break;
			Postava obet = SpravcaHry.ostatnePostavy(this).get(cislo);
			SpravcaTahov.panika(this, obet);
		}
		
		cislo = 0;
		while (cislo < 3) {
			cislo = (int)(Math.random()*5);
			if (cislo >= 3) break;
			Postava obet = SpravcaHry.ostatnePostavy(this).get(cislo);
			SpravcaTahov.catBalou(this, obet);
		}
		
		SpravcaTahov.ihra(this);
		
		SpravcaTahov.pivo(this);
		
		// The loop ends once mozeBang is cleared through nemozeBang, here too when the target is
		// dead. naKohoUtocim needs at least one entry, and only index 0 is shot.
		while (mozeBang) {
			if (naKohoUtocim.get(0).getPocetZivotov() > 0)					//strieľa len na cieľ, ktorý je ešte v hre
				SpravcaTahov.bang(this, naKohoUtocim.get(0));				
			else
				nemozeBang();
		}
		
		SpravcaTahov.bonusoveUtoky(this);
		
		SpravcaTahov.prebytocneKarty(this);
	}	
	
}
