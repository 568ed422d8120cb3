/*
 * Holds the static game state shared across screens: the draw and discard piles, the characters in
 * play, the board, the player and a turn counter. It builds the fixed deck and the layout lists
 * used to set up a game, answers questions about the other characters, and moves cards between the
 * piles while asking the board to redraw. tahPostavy drives play one turn per call, picking the
 * character by the turn counter modulo the number of characters. stratReferencie drops the pile,
 * character, board and player references.
 */
package sk.valmetor.bang;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import selrofen.Bandita;
import selrofen.Hrac;
import selrofen.Odpadlik;
import selrofen.Postava;
import selrofen.Serif;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Turtle;

public class SpravcaHry {

	/**
	 * Set at the start of each turn to whether the character on turn is the human player.
	 */
	static boolean hracJeNaRade;
	static List<Karta> lizaciBalicek;
	static List<Karta> odhadzovaciBalicek;
	static List<Postava> postavyHry;
	static HraciaPlocha kartyPlocha;
	static Hrac hrac;
	/**
	 * Counts every turn, including the ones skipped for dead characters; modulo postavyHry.size()
	 * it picks who plays, e.g. 5 % 4 = 1 gives the second character.
	 */
	static int pocitadloTahov;

	/**
	 * Sluzi na stratu referencii hlavnych balickov, danych podla hry.
	 */
	public static void stratReferencie() {
		lizaciBalicek = null;
		odhadzovaciBalicek = null;
		postavyHry = null;
		kartyPlocha = null;
		hrac = null;
	}

	/**
	 * Vytvari a vracia lizaci balicek.
	 * 
	 * @return zoznam vsetkych kariet
	 */
	public static List<Karta> zoznamKariet() {
		// Builds 56 cards: 25 Bang, 12 Vedla, 4 each of CatBalou, Panika and Pivo, 2 Dostavnik, 1
		// WellsFargo, 2 Indiani, 1 Gulomet and 1 Ihra, then shuffles them.
		List<Karta> zoznamKariet = new ArrayList<Karta>();
		for (int i = 0; i < 25; i++) {
			Karta bang = new Karta();
			bang.setFunkcia("Bang");
			bang.setAdresaKarty("miniKartaBang.png");

			zoznamKariet.add(bang);
		}
		for (int i = 0; i < 12; i++) {
			Karta vedla = new Karta();
			vedla.setFunkcia("Vedla");
			vedla.setAdresaKarty("miniKartaVedla.png");

			zoznamKariet.add(vedla);
		}
		for (int i = 0; i < 4; i++) {
			Karta catbalou = new Karta();
			catbalou.setFunkcia("CatBalou");
			catbalou.setAdresaKarty("miniKartaCatBalou.png");

			zoznamKariet.add(catbalou);
		}
		for (int i = 0; i < 4; i++) {
			Karta panika = new Karta();
			panika.setFunkcia("Panika");
			panika.setAdresaKarty("miniKartaPanika.png");

			zoznamKariet.add(panika);
		}
		for (int i = 0; i < 4; i++) {
			Karta pivo = new Karta();
			pivo.setFunkcia("Pivo");
			pivo.setAdresaKarty("miniKartaPivo.png");

			zoznamKariet.add(pivo);
		}
		for (int i = 0; i < 2; i++) {
			Karta dostavnik = new Karta();
			dostavnik.setFunkcia("Dostavnik");
			dostavnik.setAdresaKarty("miniKartaDostavnik.png");

			zoznamKariet.add(dostavnik);
		}
		for (int i = 0; i < 1; i++) {
			Karta wellsfargo = new Karta();
			wellsfargo.setFunkcia("WellsFargo");
			wellsfargo.setAdresaKarty("miniKartaWellsFargo.png");

			zoznamKariet.add(wellsfargo);
		}
		for (int i = 0; i < 2; i++) {
			Karta indiani = new Karta();
			indiani.setFunkcia("Indiani");
			indiani.setAdresaKarty("miniKartaIndiani.png");

			zoznamKariet.add(indiani);
		}
		for (int i = 0; i < 1; i++) {
			Karta gulomet = new Karta();
			gulomet.setFunkcia("Gulomet");
			gulomet.setAdresaKarty("miniKartaGulomet.png");

			zoznamKariet.add(gulomet);
		}
		for (int i = 0; i < 1; i++) {
			Karta ihra = new Karta();
			ihra.setFunkcia("Ihra");
			ihra.setAdresaKarty("miniKartaIhra.png");

			zoznamKariet.add(ihra);
		}
		Collections.shuffle(zoznamKariet);
		return zoznamKariet;
	}

	/**
	 * 
	 * @return zoznam charakterov v ludskej forme
	 */
	public static List<String> zoznamCharakterov() {
		List<String> zoznamCharakterov = new ArrayList<String>();
		zoznamCharakterov.add("JesseJones");
		zoznamCharakterov.add("CalamityJanet");
		zoznamCharakterov.add("PedroRamirez");
		zoznamCharakterov.add("WillyTheKid");
		return zoznamCharakterov;
	}

	/**
	 * V tejto metode su doslovne vypisane klucove slova potrebne na naplnenie
	 * zoznamu premennych
	 * 
	 * @return zoznamStringovPostavStyrochHracov
	 */
	public static List<String> zoznamStringovPostavStyrochHracov() {
		// The names follow the same order as the Postava objects built in
		// zoznamPostavStyrochHracov, and Predohra uses them to form the image name
		// Postava<name>.png.
		List<String> zoznamPostav = new ArrayList<String>();
		zoznamPostav.add("Serif");
		zoznamPostav.add("Odpadlik");
		zoznamPostav.add("Bandita");
		zoznamPostav.add("Bandita");
		return zoznamPostav;
	}

	/**
	 * 
	 * @return zoznamTypovPostavStyrochHracov
	 */
	public static List<Postava> zoznamPostavStyrochHracov() {
		List<Postava> zoznamPostav = new ArrayList<Postava>();
		zoznamPostav.add(new Serif());
		zoznamPostav.add(new Odpadlik());
		zoznamPostav.add(new Bandita());
		zoznamPostav.add(new Bandita());
		return zoznamPostav;
	}

	/**
	 * Zoznam polohy vykreslovanych kariet hraca. Prvych 8 miest je rozlozenych
	 * v dvoch radoch, dalsie tri maju spolocnu polohu.
	 * 
	 * @return zoznamBodov
	 */
	public static List<Point> zoznamPolohKarietHraca() {
		List<Point> zoznamBodov = new ArrayList<Point>();
		zoznamBodov.add(new Point(40, 155));
		zoznamBodov.add(new Point(110, 155));
		zoznamBodov.add(new Point(180, 155));
		zoznamBodov.add(new Point(250, 155));
		zoznamBodov.add(new Point(40, 50));
		zoznamBodov.add(new Point(110, 50));
		zoznamBodov.add(new Point(180, 50));
		zoznamBodov.add(new Point(250, 50));
		// Indices 8 to 10 share one point, so a ninth, tenth or eleventh card is drawn in the same
		// spot.
		zoznamBodov.add(new Point(500, 500));
		zoznamBodov.add(new Point(500, 500));
		zoznamBodov.add(new Point(500, 500));
		return zoznamBodov;
	}

	/**
	 * Konkretne polohy riadkov textovej konzoly
	 * 
	 * @return zoznamBodov
	 */
	public static List<Point> zoznamPolohTextovKonzoly() {
		List<Point> zoznamBodov = new ArrayList<Point>();
		zoznamBodov.add(new Point(20, 25));
		zoznamBodov.add(new Point(20, 45));
		zoznamBodov.add(new Point(20, 65));
		zoznamBodov.add(new Point(20, 85));
		zoznamBodov.add(new Point(310, 25));
		zoznamBodov.add(new Point(310, 45));
		zoznamBodov.add(new Point(310, 65));
		zoznamBodov.add(new Point(310, 85));
		return zoznamBodov;
	}

	/**
	 * Vytvori zivoty vo forme malych nabojov a nastavi ich polohy.
	 * 
	 * @return zoznamNabojov
	 */
	public static List<Turtle> zoznamZivotovNabojov() {
		List<Turtle> naboje = new ArrayList<Turtle>();
		// Five life icons, 20 pixels apart on y 25, from x 10 to x 90.
		for (int i = 0; i < 5; i++) {
			naboje.add(new Turtle());
			naboje.get(i).setShape(new ImageShape("obrazky", "nabojZivot.png"));
		}
		naboje.get(0).setPosition(10, 25);
		naboje.get(1).setPosition(30, 25);
		naboje.get(2).setPosition(50, 25);
		naboje.get(3).setPosition(70, 25);
		naboje.get(4).setPosition(90, 25);
		return naboje;
	}

	public static List<Postava> ostatnePostavy(Postava postava) {
		List<Postava> ostatnePostavy = new ArrayList<Postava>();
		// Expects postavyHry to hold at least four characters and checks only the first four; the
		// comparison is by identity, so the two Bandita objects count as different characters.
		for (int i = 0; i < 4; i++) {
			if (postavyHry.get(i) != postava) {
				ostatnePostavy.add(postavyHry.get(i));
			}
		}
		return ostatnePostavy;
	}

	public static List<Postava> hraciSKartami(Postava postava) {
		List<Postava> ostatnePostavy = ostatnePostavy(postava);
		List<Postava> hraciSKartami = new ArrayList<Postava>();
		for (int i = 0; i < ostatnePostavy.size(); i++) {
			// Keeps only the other characters that still hold at least one card in hand.
			if (ostatnePostavy.get(i).getKartyNaRuke().size() > 0) {
				hraciSKartami.add(ostatnePostavy.get(i));
			}
		}
		return hraciSKartami;
	}

	public static boolean hraciZiju(Postava postava) {
		List<Postava> ostatnePostavy = ostatnePostavy(postava);
		for (int i = 0; i < ostatnePostavy.size(); i++) {
			// Returns true as soon as any other character has lives left, so false means everyone
			// except the given character is out.
			if (ostatnePostavy.get(i).getPocetZivotov() > 0) {
				return true;
			}
		}
		return false;
	}

	public static Karta potiahniKartu() {
		if (lizaciBalicek.size() > 0) {
			// Index 0 is the top of the draw pile.
			Karta karta = lizaciBalicek.get(0);
			lizaciBalicek.remove(0);
			Hrac.vykresliKarty();
			return karta;
		} else {

			// vrchna karta odhadzovacieho balicka zostava, zvysok sa presunie do lizacieho
			Karta karta = odhadzovaciBalicek.get(odhadzovaciBalicek.size() - 1);
			// The copy of the top discard lands at the end of the draw pile and is removed next,
			// so a discard pile of 6 becomes a draw pile of 5 and a discard pile of 1 before the
			// draw; this needs at least one card in the discard pile.
			lizaciBalicek.addAll(odhadzovaciBalicek);
			lizaciBalicek.remove(lizaciBalicek.size() - 1);

			// Calling removeAll with the list itself empties it.
			odhadzovaciBalicek.removeAll(odhadzovaciBalicek);
			odhadzovaciBalicek.add(karta);

			karta = lizaciBalicek.get(0);
			lizaciBalicek.remove(0);
			Hrac.vykresliKarty();
			return karta;
		}
	}

	public static void doBalicka(Karta karta) {
		odhadzovaciBalicek.add(karta);
		Hrac.vykresliKarty();
		kartyPlocha.vykresliBalicky();
	}

	static void tahPostavy(Konzola konzola) {
		// Dead characters keep their slot in the rotation, which is why the else branch below must
		// skip them.
		Postava postava = postavyHry.get(pocitadloTahov % (postavyHry.size()));
		if (postava.getPocetZivotov() > 0) {
			if (postava.getJeToHrac()) {
				hracJeNaRade = true;
			} else
				hracJeNaRade = false;

			konzola.vypisKonzolu();
			Konzola.textKonzoly.add("Na rade je " + postava.getCharakter() + ".");
			if (postava.getJeToHrac()) {
				Konzola.textKonzoly.add("");
				Konzola.textKonzoly.add("       SI NA RADE!");
			}
			postava.tahPostavy();
			if (!postava.getJeToHrac()) {
				Konzola.textKonzoly.add("Koniec ťahu.");
			}
			konzola.vypisKonzolu();

			// Advanced after the turn so that the next call picks the next character.
			pocitadloTahov++;
		} else {
			// A character with no lives sheds its extra cards, the counter moves on, and the
			// method recurses so the next character plays within the same call.
			SpravcaTahov.prebytocneKarty(postava);
			pocitadloTahov++;
			tahPostavy(konzola);
		}
	}

}
