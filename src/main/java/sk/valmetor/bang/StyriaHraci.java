package sk.valmetor.bang;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import selrofen.Helper;
import selrofen.Hrac;
import selrofen.Postava;
import selrofen.SpravcaBalickov;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

public class StyriaHraci extends Pane {
	
	private PrepinacHudby prepinacHudby;
	private boolean hraBezi, jePoHre;
	/**
	 * The player's position in postavy after urcPoradie. It is also passed to ulozHru.
	 */
	private int indexHraca;
	
	private static Pane hraciaDoska;
	private static Predohra predohra;
	private static HraciaPlocha helperPlocha;
	private static Konzola konzola;
	private static List<Postava> postavy;
	private static List<HraciaPlocha> plochy;
	private static Hrac hrac;
	private static HraciaPlocha hracovaPlocha, kartyPlocha;
	
	public StyriaHraci() {
		super(800, 600);
		nastavHru();
	}
	
	private void nastavHru() {
		
		// Hlavná doska
		setBorderWidth(0);
		Turtle kreslic = new Turtle();
		add(kreslic);
		kreslic.center();
		kreslic.setShape(new ImageShape("obrazky","plochaHra.png"));
		kreslic.stamp();
		
		// Tlačidlo "Späť"
		kreslic.setPosition(30,80);
		kreslic.setShape(new ImageShape("buttons","buttonSpet.png"));
		kreslic.stamp();
		
		// Konzola s príjmom správ
		kreslic.setPosition(400,50);
		kreslic.setShape(new ImageShape("obrazky","konzola.png"));
		kreslic.stamp();
		
		// Tlačidlo "Ďalej"
		kreslic.setPosition(745,50);
		kreslic.setShape(new ImageShape("buttons","buttonDalej.png"));
		kreslic.stamp();
		
		// Tlačidlo "Ulož"
		kreslic.setPosition(80,50);
		kreslic.setShape(new ImageShape("buttons","buttonUloz.png"));
		kreslic.stamp();		
		
		remove(kreslic);
		
		// Prepínač hudby
		prepinacHudby = new PrepinacHudby();
		add(prepinacHudby);
		prepinacHudby.setPosition(30,35);
		
	} // nastavHru
	
	private void poPredohre() {
		
		remove(predohra);
		
		Predohra.pridelenaPostava = false;
		Predohra.pridelenyCharakter = false;
		
		hrac.setPost(Predohra.postavaHraca);
		hrac.setCharakter(Predohra.charakterHraca);
		
		// Order matters. nastavCharaktery assigns characters to indices 0–2 while the player is
		// still last, before urcPoradie reorders. nastavKarty deals one card per life, so it needs
		// nastavZivoty first.
		nastavPostavy();
		nastavCharaktery();
		urcPoradie();
		nastavHraciePlochy();
		nastavZivoty();
		nastavKarty();
		kartyPlocha.vykresliBalicky();
		nastavCieleUtokov();
		
		SpravcaHry.pocitadloTahov = 0;
		
		hraBezi = true;
		jePoHre = false;
		
	} // po Predohre
	
	/**
	 * Replaces the generated character holding the player's post with the player, who ends up at
	 * index 3. If several match, the last one is replaced. If none match, index 0 is dropped.
	 */
	private void nastavPostavy() {
		postavy = SpravcaHry.zoznamPostavStyrochHracov();

		String postHraca = hrac.getPost(); // zameniť generovú postavu s hráčovou
		int indexDuply = 0;
		for (int i = 0; i < 4; i++) {
			String postPostavy = postavy.get(i).getPost();
			if (postPostavy.equals(postHraca)) {
				indexDuply = i;
			}
		}
		postavy.remove(indexDuply);
		postavy.add(hrac);
		
		SpravcaHry.postavyHry = postavy;
	} // nastavPostavy
	
	/**
	 * The player's character is removed so no other character can get it. The rest are shuffled
	 * and the first three go to postavy 0–2, which are the three non-player characters at this
	 * point.
	 */
	private void nastavCharaktery() {
		List<String> charaktery = SpravcaHry.zoznamCharakterov();
	
		String charakterHraca = hrac.getCharakter(); // ... zameniť generového charaktera s hráčovým
		int indexDuply = 0;
		for (int i = 0; i < charaktery.size(); i++) {
			String charakter = charaktery.get(i);
			if (charakter.equals(charakterHraca)) {
				indexDuply = i;
			}
		}
		charaktery.remove(indexDuply);
		
		Collections.shuffle(charaktery);
		for (int i = 0; i < 3; i++) {
			postavy.get(i).setCharakter(charaktery.get(i));
		}
		
	} // nastavCharaktery
	
	private void urcPoradie() {

		// Puts the Serif at index 0 by swapping it with whoever was first, then shuffles the other
		// three. For example, [A, B, S, D] becomes [S, B, A, D]. Later code relies on index 0
		// being the Serif.
		if (!(postavy.get(0).getPost().equals("Serif"))) {
			Postava menic = postavy.get(0);
			for (int i = 1; i < 4; i++) {
				if (postavy.get(i).getPost().equals("Serif")) {
					// Inserting at 0 shifts everything right, so the old first element is now at 1
					// and the Serif copy is at i + 1. The add and remove pairs keep the size at 4.
					postavy.add(0, postavy.get(i));
					postavy.remove(1);
					postavy.add(i, menic);
					postavy.remove(i + 1);
				}
			}
			Collections.shuffle(postavy.subList(1, 4));
			return;
		}
		
		Collections.shuffle(postavy.subList(1, 4));
	} // urcPoradie
	
	private void nastavHraciePlochy() {
		
		// Konzola
		konzola = new Konzola();
		add(konzola);
		
		// Plocha hracích dosák
		hraciaDoska = new Pane(800,500);
		add(hraciaDoska);
		hraciaDoska.setPosition(0, 100);
		hraciaDoska.setBorderWidth(0);
		hraciaDoska.setTransparentBackground(true);		
		
		// Jednotlivé hracie plochy postáv
		hracovaPlocha = new HraciaPlocha("hrac");
		hraciaDoska.add(hracovaPlocha);
		HraciaPlocha npc1Plocha = new HraciaPlocha("npc1");
		hraciaDoska.add(npc1Plocha);
		HraciaPlocha npc2Plocha = new HraciaPlocha("npc2");
		hraciaDoska.add(npc2Plocha);
		HraciaPlocha npc3Plocha = new HraciaPlocha("npc3");
		hraciaDoska.add(npc3Plocha);
		kartyPlocha = new HraciaPlocha("karty");
		hraciaDoska.add(kartyPlocha);
		SpravcaHry.kartyPlocha = kartyPlocha;
		
		plochy = new ArrayList<>();
		plochy.add(hracovaPlocha);
		plochy.add(npc1Plocha);
		plochy.add(npc2Plocha);
		plochy.add(npc3Plocha);

		for (int i = 0; i < 4; i++) {
			if (postavy.get(i).getJeToHrac()) {
				indexHraca = i;			
			}
		}
		
		// Priradenie hráča a postáv na hraciu plochu
		for (int i = indexHraca; i < indexHraca + 4; i++) {
			postavy.get(i%4).setHraciaPlocha(plochy.get(i-indexHraca));

			// The player's board gets a null owner, while every other board gets its character.
			if (postavy.get(i%4) == hrac) { // hráčova plocha sa líši od ostatných
				plochy.get(i - indexHraca).setVlastnik(null);
			}
			else {
				plochy.get(i - indexHraca).setVlastnik(postavy.get(i%4));
			}
			
		}
		
		// Priradenie SpravcuBalickov k balíku kariet
		Postava hraciBalicek = new SpravcaBalickov();
		kartyPlocha.setVlastnik(hraciBalicek);
		
		// Nastavenie plochy pre každú postavu
		for (int i = 0; i < 4; i++) {
			postavy.get(i).nastavPlochu();
		}
		
		// Hraciu plochu pre Helpera
		helperPlocha = new HraciaPlocha("help");
		add(helperPlocha);
		Postava helper = new Helper();
		helperPlocha.setVlastnik(helper);
		HraciaPlocha.helperPlocha = helperPlocha;
		
	} // nastavHraciePlochy
	
	private void nastavZivoty() {
		
		// Základné životy
		for (int i = 0; i < 4; i++) {
			postavy.get(i).upravZivoty(0);			
		}
		
		// Šerif má jeden život navyše
		if (hrac.getPost().equals("Serif")) {
			hrac.upravZivoty(1);
		}
		
	} // nastavZivoty
	
	private void nastavKarty() {
		
		SpravcaHry.lizaciBalicek = SpravcaHry.zoznamKariet();
		SpravcaHry.odhadzovaciBalicek = new ArrayList<>();
		
		// Prvotné potiahnutie kariet
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < postavy.get(i).getPocetZivotov(); j++) {
				postavy.get(i).pridajKartu(SpravcaHry.potiahniKartu());
			}
		}
		// potiahniKartu redraws the hand before its card joins it, so the last card dealt shows here.
		Hrac.vykresliKarty();
		
	} // nastavKarty
	
	private void nastavCieleUtokov() {
		
		for (int i = 0; i < 4; i++) {
			switch (postavy.get(i).getPost()) {
			
				case "Serif" :
					for (int j = 0; j < 4; j++) { // ciele všetkých banditov a odpadlíkov
						if (postavy.get(j).getPost().equals("Bandita") || postavy.get(j).getPost().equals("Odpadlik"))
						postavy.get(i).pridajCielUtoku(postavy.get(j));
					}
					break;
				
				case "Bandita" :
					for (int j = 0; j < 4; j++) { // ciele Šerifa
						if (postavy.get(j).getPost().equals("Serif"))
						postavy.get(i).pridajCielUtoku(postavy.get(j));
					}
					break;
				
				// This is the last case, so it needs no break.
				case "Odpadlik" :
					for (int j = 0; j < 4; j++) { // ciele Šerifa
						if (postavy.get(j).getPost().equals("Serif"))
							postavy.get(i).pridajCielUtoku(postavy.get(j));
					}
					for (int j = 0; j < 4; j++) { // ciele banditov
						if (postavy.get(j).getPost().equals("Bandita"))
							postavy.get(i).pridajCielUtoku(postavy.get(j));
					}
			}
		}
		
		
	} // nastavCieleUtokov
	
	//------------------------------------HRA---------------------------------------------------//
	
	public void start() {
		
		prepinacHudby.aktualizuj();
		
		hraBezi = false;
		jePoHre = false;
	
		// A new Hrac is created for each start and shared through SpravcaHry.hrac. poPredohre then
		// fills in its post and character.
		hrac = new Hrac();
		SpravcaHry.hrac = hrac;

		// Úvodný screen
		predohra = new Predohra(4);
		add(predohra);
		predohra.setPosition(400, 350);
		
		// Prechod do samotnej hry je ošetrený v onMousePressed
		
	} // start
	
	public void stop() {
		
		remove(predohra);
		remove(hraciaDoska);
		remove(helperPlocha);
		// stop can run from "Späť" before any game has started, when konzola is still null.
		if (konzola != null) { 
			konzola.clear();
		}
		
		Predohra.pridelenaPostava = false;
		Predohra.pridelenyCharakter = false;
		
		hraBezi = false;
		jePoHre = false;
		
	} // stop
	
	private void stratReferencie() {
		
		predohra = null;
		hraciaDoska = null;
		helperPlocha = null;
		konzola = null;
		postavy = null;
		plochy = null;
		hrac = null;
		hracovaPlocha = null;
		kartyPlocha = null;
		
		SpravcaHry.stratReferencie();
		
	} // stratReferencie
	
	/**
	 * Sums the lives of positions 1–3, everyone except the Serif at index 0. Negative counts are
	 * skipped so they cannot cancel out positive ones.
	 */
	private boolean hraMaBezat() {
		
		// spočítaj všetky body života všetkých NPC
		int sucetZivotov = 0;
		
		for (int i = 1; i < 4; i++) {
			if (postavy.get(i).getPocetZivotov() > 0) {
				sucetZivotov = sucetZivotov + postavy.get(i).getPocetZivotov();
			}
		}
		
		if (sucetZivotov==0) {
			return false;
		}
		else {
			return true;
		}
		
	} // hraMaBezat
	
	//-----------------------------------OVERENIE KLIKNUTIA HRÁČA (A KAM KLIKOL)---------------------------------------------//
	
	private boolean klikHudba(int x, int y) {
		if (10<=x && x<=50 && 10<=y && y<=60) {
			return true;
		}
		return false;
	}
	
	private boolean klikSpet(int x, int y) {
		if (5<=x && x<=55 && 65<=y && y<=95) {
			return true;
		}
		return false;
	}
	
	private boolean klikDalej(int x, int y) {
		if (700<=x && x<=790 && 20<=y && y<=80) {
			return true;
		}
		return false;
	}
	
	private boolean klikUloz(int x, int y) {
		if (65<=x && x<=95 && 20<=y && y<=80) {
			return true;
		}
		return false;
	}
	
	//---------------------------------------------------------------------------------------------------------------------------//
	
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		
		if (detail.getButton()==MouseEvent.BUTTON1) { // iba ľavé tlačítko
			
			// Všade
			
			if (klikHudba(x,y)) { // začiatok/koniec hudby
				prepinacHudby.prepniHudbu(!(prepinacHudby.jeHudba()));
			}
			if (klikSpet(x,y)) {
				stop();
				stratReferencie();
				Bang.ukazHlavneMenu();
			}
			// Saving is possible only while a game is running.
			if (klikUloz(x,y) && hraBezi) {
				NacitanaHra.ulozHru(4, indexHraca, SpravcaHry.pocitadloTahov, postavy, plochy);
			}
			
			// Tlačidlo ďalej má rôzne využitia (v závislosti na stave)
			
			if (klikDalej(x,y)) {

				if (hraBezi) {
					SpravcaTahov.akcia=-1; // v prípade, keby pri ktomto kliknutí bol hráč na rade a behom dočasne mal vybotanú nejakú možnosť a potom sa rozhodol prejsť ďalej
					
					if (postavy.get(0).getPocetZivotov()>0 && hraMaBezat()) {
						if (postavy.get(SpravcaHry.pocitadloTahov%4).equals(postavy.get((indexHraca+1)%4))) { // len pri hráčovom tahu (ten, čo je posledný v poriadí), kontroluj počet kariet
							SpravcaTahov.prebytocneKarty(hrac);
						}
						SpravcaHry.tahPostavy(konzola);
						
					}
					else {
						jePoHre = true;
					}
				} // koniec tahov
				
				// jePoHre may have been set just above in the same click, so the end of the game
				// is handled without another press.
				if (jePoHre) {
					// stop only clears konzola and does not null it, so ktoVyhral still works
					// afterwards.
					stop();
					
					// Winner rules: if the Serif is alive, the Serif wins. Otherwise, any living
					// bandit means the bandits win. Otherwise, the odpadlik wins.
					if (postavy.get(0).getPocetZivotov()>0) { // Šerif žije, teda Šerif vyhral
						konzola.ktoVyhral("serif");
						return;
					}
					else { // skontroluj, či všetci banditi sú mŕtvy
						
						for (int i = 1; i < 4; i++) {
							if (postavy.get(i).getPost().equals("Bandita") && postavy.get(i).getPocetZivotov()>0) {
								konzola.ktoVyhral("banditi");
								return;
							}
						}
						konzola.ktoVyhral("odpadlik");
					}
				}
				
				
				if (Predohra.hracJePripraveny()) { // iba ak hráč vybral post aj charakter, začne hra
					poPredohre();
				}
					
						
			} // koniec prechodu do samotnej hry
			

		} // koniec ľavého tlačítka
		
	} // onMousePressed

} // StyriaHraci
