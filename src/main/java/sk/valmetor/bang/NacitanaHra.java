/*
 * Resumes a saved match. ulozHru snapshots the turn state, the characters, copies of their hands,
 * their life counts and both decks into static fields and sets ulozenaHra. ulozHru must run before
 * start. start hands the snapshot back to SpravcaHry, and pripravHru rebuilds the board: it
 * restores hands and lives, creates new player, deck and helper panes, and attaches each character
 * to a pane counted from indexHraca. onMousePressed then drives play through the button hit boxes
 * and picks the winner once character 0 dies or every other character is out.
 */
package sk.valmetor.bang;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import selrofen.Helper;
import selrofen.Hrac;
import selrofen.Postava;
import selrofen.SpravcaBalickov;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

/**
 * Plocha uloženej hry, ktorá obnoví stav hry pri poslednom uložení a umožní v
 * nej pokračovať.
 */
public class NacitanaHra extends Pane {

	private PrepinacHudby prepinacHudby;
	/**
	 * Set by start and cleared by stop. The Ďalej button only advances turns while this is true.
	 */
	private boolean hraBezi;
	/**
	 * Set when a Ďalej click finds the match over; it then triggers stop and the victory picture
	 * in that same click.
	 */
	private boolean jePoHre;

	/**
	 * The snapshot fields are static, so the saved state outlives this pane and is shared by every
	 * instance.
	 */
	private static Pane hraciaDoska;
	private static int pocetHracov;
	private static int indexHraca;
	private static List<Karta> lizaciBalicek;
	private static List<Karta> odhadzovaciBalicek;
	private static HraciaPlocha helperPlocha;
	private static Konzola konzola;
	private static List<Postava> postavy;
	/**
	 * One list per character, in postavy order. Each list is a new list, but it holds the same
	 * Karta objects as the hand.
	 */
	private static List<ArrayList<Karta>> kartyHracov;
	private static List<Integer> poctyZivotov;
	private static List<HraciaPlocha> plochy;
	private static Hrac hrac;
	private static HraciaPlocha hracovaPlocha;
	private static HraciaPlocha kartyPlocha;
	static int pocitadloTahov;

	/**
	 * True from a save until the next pripravHru. While it is true, stratReferencie keeps the
	 * snapshot fields.
	 */
	static boolean ulozenaHra = false;

	/**
	 * Konštruktor vytvorí plochu načítanej hry.
	 */
	public NacitanaHra() {
		super(800, 600);
		nastavHru();
	}

	/**
	 * Metóda nastavHru() vykreslí hernú plochu s tlačidlami späť, ďalej a uložiť,
	 * plochu konzoly a prepínač hudby.
	 */
	private void nastavHru() {
		this.setBorderWidth(0);
		// One turtle stamps the background and the button images at fixed points and is then
		// removed. The klik* methods test rectangles around these same points.
		Turtle kreslic = new Turtle();
		this.add(kreslic);
		kreslic.center();
		kreslic.setShape(new ImageShape("obrazky", "plochaHra.png"));
		kreslic.stamp();
		kreslic.setPosition(30, 80);
		kreslic.setShape(new ImageShape("buttons", "buttonSpet.png"));
		kreslic.stamp();
		kreslic.setPosition(400, 50);
		kreslic.setShape(new ImageShape("obrazky", "konzola.png"));
		kreslic.stamp();
		kreslic.setPosition(745, 50);
		kreslic.setShape(new ImageShape("buttons", "buttonDalej.png"));
		kreslic.stamp();
		kreslic.setPosition(80, 50);
		kreslic.setShape(new ImageShape("buttons", "buttonUloz.png"));
		kreslic.stamp();
		this.remove(kreslic);
		prepinacHudby = new PrepinacHudby();
		this.add(prepinacHudby);
		prepinacHudby.setPosition(30, 35);
	}

	/**
	 * metóda ulozHru uloží do premenných aktuálny stav hry: postavy, ich
	 * hracie plochy... po tom čo sa klikne na Uložiť
	 */
	public static void ulozHru(int pH, int iH, int pT, List<Postava> pst, List<HraciaPlocha> plch) {
		// Only the first pH entries of pst are read. postavy and plochy keep the caller's own
		// lists, while the hands, life counts and decks are copied into new lists.
		pocetHracov = pH;
		indexHraca = iH;
		pocitadloTahov = pT;
		postavy = pst;
		plochy = plch;
		// The last character whose getJeToHrac is true becomes hrac. If none is, hrac keeps its
		// earlier value.
		for (int i = 0; i < pocetHracov; i++) {
			if (postavy.get(i).getJeToHrac()) {
				hrac = (Hrac) postavy.get(i);
			}
		}
		poctyZivotov = new ArrayList<>();
		for (int i = 0; i < pocetHracov; i++) {
			poctyZivotov.add(postavy.get(i).getPocetZivotov());
		}
		kartyHracov = new ArrayList<>();
		for (int i = 0; i < pocetHracov; i++) {
			List<Karta> kartyHraca = postavy.get(i).getKartyNaRuke();
			List<Karta> hracoveKarty = new ArrayList<>();
			hracoveKarty.addAll(kartyHraca);
			kartyHracov.add((ArrayList<Karta>) hracoveKarty);
		}
		lizaciBalicek = new ArrayList<>();
		for (int i = 0; i < SpravcaHry.lizaciBalicek.size(); i++) {
			lizaciBalicek.add(SpravcaHry.lizaciBalicek.get(i));
		}
		odhadzovaciBalicek = new ArrayList<>();
		for (int i = 0; i < SpravcaHry.odhadzovaciBalicek.size(); i++) {
			odhadzovaciBalicek.add(SpravcaHry.odhadzovaciBalicek.get(i));
		}

		ulozenaHra = true;
	}

	/**
	 * metóda start() priradzuje správcovi hry jeho premenné z uloženého stavu a
	 * pripraví hru.
	 */
	public void start() {
		prepinacHudby.aktualizuj();
		Predohra.pridelenaPostava = false;
		Predohra.pridelenyCharakter = false;
		hraBezi = true;
		jePoHre = false;

		// The decks given back are the snapshot lists themselves, so play from here changes them
		// until the next save builds new ones.
		SpravcaHry.odhadzovaciBalicek = odhadzovaciBalicek;
		SpravcaHry.lizaciBalicek = lizaciBalicek;
		
		SpravcaHry.postavyHry = postavy;
		SpravcaHry.hrac = hrac;
		// pripravHru later replaces this with a newly created deck pane.
		SpravcaHry.kartyPlocha = kartyPlocha;
		SpravcaHry.pocitadloTahov = pocitadloTahov;
		pripravHru();
	}

	/**
	 * metóda pripravHru() obnoví postavám karty a životy, priradí každej postave
	 * jej plochu a plochy pridá na stôl
	 */
	private void pripravHru() {
		for (int i = 0; i < pocetHracov; i++) {
			postavy.get(i).setKartyNaRuke(kartyHracov.get(i));
		}
		for (int i = 0; i < pocetHracov; i++) {
			// The difference between the saved and the current lives is passed to upravZivoty. For
			// example, saved 3 and current 1 gives 2.
			int kolko = poctyZivotov.get(i) - postavy.get(i).getPocetZivotov();
			postavy.get(i).upravZivoty(kolko);
		}
		konzola = new Konzola();
		this.add(konzola);
		hraciaDoska = new Pane(800, 500);
		this.add(hraciaDoska);
		hraciaDoska.setPosition(0, 100);
		hraciaDoska.setBorderWidth(0);
		hraciaDoska.setTransparentBackground(true);
		hracovaPlocha = new HraciaPlocha("hrac");
		// Slot 0 gets a fresh "hrac" pane, and the other saved panes are reused.
		plochy.remove(0);
		plochy.add(0, hracovaPlocha);
		kartyPlocha = new HraciaPlocha("karty");
		Postava hraciBalicek = new SpravcaBalickov();
		kartyPlocha.setVlastnik(hraciBalicek);
		SpravcaHry.kartyPlocha = kartyPlocha;

		// Panes are counted from indexHraca. With indexHraca 2 and four characters, i runs 2 to 5,
		// so characters 2, 3, 0, 1 get panes 0, 1, 2, 3. The player's pane gets a null owner,
		// which HraciaPlocha uses to recognise the player's own area.
		for (int i = indexHraca; i < indexHraca + pocetHracov; i++) {
			postavy.get(i % pocetHracov).setHraciaPlocha(plochy.get(i - indexHraca));
			if (postavy.get(i % pocetHracov) == hrac) {
				plochy.get(i - indexHraca).setVlastnik(null);
			} else {
				plochy.get(i - indexHraca).setVlastnik(postavy.get(i % pocetHracov));
			}
		}
		hrac.nastavPlochu();

		// Four panes are added whatever pocetHracov is, so plochy must hold at least four.
		hraciaDoska.add(plochy.get(0));
		hraciaDoska.add(plochy.get(1));
		hraciaDoska.add(plochy.get(2));
		hraciaDoska.add(plochy.get(3));
		hraciaDoska.add(kartyPlocha);

		helperPlocha = new HraciaPlocha("help");
		this.add(helperPlocha);
		Postava helper = new Helper();
		helperPlocha.setVlastnik(helper);
		// HraciaPlocha's help method shows enlarged cards through this static field.
		HraciaPlocha.helperPlocha = helperPlocha;

		// After loading, a later Späť drops the snapshot unless the player saves again.
		ulozenaHra = false;
		Hrac.vykresliKarty();
		hrac.upravZivoty(0);
		kartyPlocha.vykresliBalicky();

	}

	/**
	 * metóda stop() odstráni hernú dosku a nastaví začiatočné hodnoty stavu hry
	 */
	public void stop() {
		this.remove(hraciaDoska);
		this.remove(helperPlocha);
		konzola.clear();
		Predohra.pridelenaPostava = false;
		Predohra.pridelenyCharakter = false;
		hraBezi = false;
		jePoHre = false;
	}

	/**
	 * metoda stratReferencie() uvolní referencie pre GC
	 */
	private void stratReferencie() {
		hraciaDoska  =null;
		helperPlocha= null;
		konzola = null;
		hracovaPlocha= null;
		kartyPlocha = null; 

		if (!ulozenaHra) {
			postavy = null;
			plochy = null;
			hrac = null;
			lizaciBalicek = null;
			odhadzovaciBalicek = null;
			kartyHracov = null;
		}
		SpravcaHry.stratReferencie();	
	}

	/**
	 * metóda hraMaBezat() zistí, či okrem postavy na prvom mieste ešte žije aj
	 * nejaká iná postava.
	 */
	private boolean hraMaBezat() {
		// Sums the positive lives of characters 1 onwards. Lives 0, -1, 0 give 0 and end the
		// match, while 0, 2, 0 give 2 and play continues.
		int sucetZivotov = 0;
		for (int i = 1; i < pocetHracov; i++) {
			if (postavy.get(i).getPocetZivotov() > 0) {
				sucetZivotov += postavy.get(i).getPocetZivotov();
			}
		}
		if (sucetZivotov == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Each hit test is an inclusive rectangle in this pane's coordinates around the matching
	 * stamped image. None of the four overlap.
	 */
	private boolean klikHudba(int x, int y) {
		if (10 <= x && x <= 50 && 10 <= y && y <= 60) {
			return true;
		}
		return false;
	}

	private boolean klikSpet(int x, int y) {
		if (5 <= x && x <= 55 && 65 <= y && y <= 95) {
			return true;
		}
		return false;
	}

	private boolean klikDalej(int x, int y) {
		if (700 <= x && x <= 790 && 20 <= y && y <= 80) {
			return true;
		}
		return false;
	}
	
	private boolean klikUloz(int x, int y) {
		if (65 <= x && x <= 95 && 20 <= y && y <= 80) {
			return true;
		}
		return false;
	}

	/**
	 * Metóda onMousePressed() spracuje kliknutia na tlačidlá hudby, späť, uložiť
	 * a ďalej; po skončení hry vypíše víťaza.
	 */
	protected void onMousePressed(int x, int y, MouseEvent detail) {

		if (detail.getButton() == MouseEvent.BUTTON1) {

			if (klikHudba(x, y)) {
				prepinacHudby.prepniHudbu(!prepinacHudby.jeHudba());
			}

			if (klikSpet(x, y)) {
				stop();
				stratReferencie();
				Bang.ukazHlavneMenu();
			}
			if(klikUloz(x,y)) {
				// Saving passes the current lists and turn counter and overwrites any earlier
				// snapshot.
				ulozHru(pocetHracov, indexHraca, SpravcaHry.pocitadloTahov, postavy, plochy);
			}

			if (klikDalej(x, y)) {
				if (hraBezi) {
					SpravcaTahov.akcia = -1;
					// The end check treats character 0 as the sheriff's side.
					if (postavy.get(0).getPocetZivotov() <= 0 || !hraMaBezat()) {
						jePoHre = true;
					} else {
						// If the counter points at the character right after the player,
						// prebytocneKarty runs on the player first. With four characters,
						// indexHraca 1 and counter 6, this gives postavy[2], which matches
						// (1+1)%4.
						if (postavy.get(SpravcaHry.pocitadloTahov % pocetHracov)
								.equals(postavy.get((indexHraca + 1) % pocetHracov))) {
							SpravcaTahov.prebytocneKarty(hrac);
						}
						SpravcaHry.tahPostavy(konzola);
					}
				}
				// Winner order: the sheriff if character 0 lives, else the bandits if any living
				// Bandita remains, else the renegade.
				if (jePoHre) {
					// stop clears the console first, so only the victory picture is left on it.
					stop();
					if (postavy.get(0).getPocetZivotov() > 0) {
						konzola.ktoVyhral("serif");
						return;
					}
					for (int i = 1; i < pocetHracov; i++) {
						if (postavy.get(i).getPost().equals("Bandita")
								&& postavy.get(i).getPocetZivotov() > 0) {
							konzola.ktoVyhral("banditi");
							return;
						}
					}
					konzola.ktoVyhral("odpadlik");
				}
			}
		}
	}
}
