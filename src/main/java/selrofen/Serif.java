/*
 * Computer-controlled figure with the Serif role that holds a hand, five starting lives and a list
 * of attack targets, and draws its portrait and lives on a HraciaPlocha. setHraciaPlocha and
 * nastavPlochu must run before upravZivoty, which redraws the lives on the pane that nastavPlochu
 * creates. tahPostavy plays a whole turn by random choices, hands each card action to SpravcaTahov
 * and returns spent cards through SpravcaHry.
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

public class Serif extends Postava {
	
	private String post = new String("Serif");
	private String charakter;
	
	private final boolean JE_TO_HRAC = false;
	
	private List<Karta> kartyNaRuke = new ArrayList<Karta>();
	private HraciaPlocha hraciaPlocha;
	
	/**
	 * Lives start at 5, and upravZivoty draws one bullet per life.
	 */
	private int pocetZivotov = 5;
	private Pane zivotyPlocha;
	
	private List<Postava> naKohoUtocim = new ArrayList<Postava>();
	private boolean mozeBang;
	
	
	@Override
	public HraciaPlocha getPlocha () {
		return hraciaPlocha;
	}
	
	
	@Override
	public String getPost() {
		return post;
	}
	
	@Override
	public void setCharakter(String novy) {
		charakter = novy;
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
	public void setHraciaPlocha(HraciaPlocha plocha) {
		hraciaPlocha = plocha;
	}
	
	@Override
	public void nastavPlochu() {
		// A temporary Karta stamps the role and character portraits onto the board and is then
		// removed, leaving only the stamped images.
		Karta obrazokPostavy = new Karta();
		obrazokPostavy.setAdresaKarty("miniPostava" + post + ".png");
		hraciaPlocha.add(obrazokPostavy);
		obrazokPostavy.setPosition(40, 60);
		obrazokPostavy.stamp();
		
		obrazokPostavy.setAdresaKarty("miniCharakter" + charakter + ".png");
		obrazokPostavy.setPosition(60, 100);
		obrazokPostavy.stamp();
		hraciaPlocha.remove(obrazokPostavy);
		
		// Lives get their own transparent 100x50 pane at (80,0), so they can be cleared and
		// redrawn without erasing the portraits.
		zivotyPlocha = new Pane(100, 50);
		zivotyPlocha.setBorderWidth(0);
		zivotyPlocha.setTransparentBackground(true);
		zivotyPlocha.setTurtleCentering(false);
		hraciaPlocha.add(zivotyPlocha);
		zivotyPlocha.setPosition(80, 0);
	}
	
	
	@Override
	public void setKartyNaRuke(List<Karta> novyZoznam) {
		kartyNaRuke = novyZoznam;
	}
	
	@Override
	public List<Karta> getKartyNaRuke() {
		return kartyNaRuke;
	}
	
	@Override
	public void pouziKartu(int indexKarty) {
		Karta pouzitaKarta = kartyNaRuke.get(indexKarty);
		kartyNaRuke.remove(indexKarty);
		SpravcaHry.doBalicka(pouzitaKarta);
	}
	
	@Override
	public Karta dajNahodnuKartu() {
		// The index is uniform in 0..size-1; with 4 cards, a Math.random() of 0.9 gives 3.6, which
		// is cast to 3. An empty hand makes get throw.
		int index = (int) (Math.random() * (kartyNaRuke.size()));
		Karta vybranaKarta = kartyNaRuke.get(index);
		kartyNaRuke.remove(index);
		return vybranaKarta;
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
		pocetZivotov += kolko;
		// Lives are redrawn from scratch: the pane is cleared and the first pocetZivotov shared
		// bullet turtles are stamped and removed, so the list must hold at least that many.
		List<Turtle> naboje = SpravcaHry.zoznamZivotovNabojov();
		zivotyPlocha.clear();
		for (int i = 0; i < pocetZivotov; i++) {
			zivotyPlocha.add(naboje.get(i));
			naboje.get(i).stamp();
			zivotyPlocha.remove(naboje.get(i));
		}
		if (pocetZivotov < 1) {   //ZOMIERA
			// At zero or fewer lives the whole board is cleared and only the two portraits are
			// stamped again, then prebytocneKarty runs for this figure.
			hraciaPlocha.clear();
			Karta obrazokPostavy = new Karta();
			obrazokPostavy.setAdresaKarty("miniPostava" + post + ".png");
			hraciaPlocha.add(obrazokPostavy);
			obrazokPostavy.setPosition(40, 60);
			obrazokPostavy.stamp();
			obrazokPostavy.setAdresaKarty("miniCharakter" + charakter + ".png");
			obrazokPostavy.setPosition(60, 100);
			obrazokPostavy.stamp();
			hraciaPlocha.remove(obrazokPostavy);
			
			SpravcaTahov.prebytocneKarty(this);
		}
		// Death is logged only when lives are exactly 0; otherwise only a loss logs a lost life.
		if (pocetZivotov == 0) {
			Konzola.textKonzoly.add(getCharakter() + " je mŕtvy.");
		} else if (kolko < 0) {
			Konzola.textKonzoly.add(getCharakter() + " stráca život.");
		}
	}
	
	
	@Override
	public void pridajCielUtoku(Postava obet) {
		naKohoUtocim.add(obet);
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
		// Bang is allowed again at the start of every turn.
		uzMozeBang();
		SpravcaTahov.uvodTahu(this);
		
		SpravcaTahov.bonusoveTahy(this);
		
		while (true) {
			// Each pass draws 0..4; a 3 or 4 ends the loop (chance 2/5), otherwise the number
			// indexes ostatnePostavy, so at least three other figures are needed.
			int cislo = (int) (Math.random() * 5);
			if (cislo >= 3) {
				break;
			}
			Postava obet = SpravcaHry.ostatnePostavy(this).get(cislo);
			SpravcaTahov.panika(this, obet);
		}
		
		while (true) {
			// This uses the same random scheme as above, here for catBalou.
			int cislo = (int) (Math.random() * 5);
			if (cislo >= 3) {
				break;
			}
			Postava obet = SpravcaHry.ostatnePostavy(this).get(cislo);
			SpravcaTahov.catBalou(this, obet);
		}
		
		SpravcaTahov.ihra(this);
		
		SpravcaTahov.pivo(this);
		
		// This loop ends once mozeBang turns false or none of the others, all of them targets, is
		// alive. An empty naKohoUtocim makes get(0) throw.
		while (mozeBang && SpravcaHry.hraciZiju(this)) {
			int index = (int) (Math.random() * (naKohoUtocim.size()));
			SpravcaTahov.bang(this, naKohoUtocim.get(index));
		}
		
		SpravcaTahov.bonusoveUtoky(this);
		
		SpravcaTahov.prebytocneKarty(this);
	}

}
