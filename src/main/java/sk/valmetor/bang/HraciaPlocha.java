package sk.valmetor.bang;

import java.awt.event.MouseEvent;
import java.util.List;

import selrofen.Hrac;
import selrofen.Postava;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

/**
 * One area of the table. vlastnik is the character whose area this is, or null for the human
 * player's own area, and every click is routed by it.
 */
public class HraciaPlocha extends Pane {

	Postava vlastnik;
	/**
	 * These three are static and shared by all areas, so only one help card is tracked and it is
	 * always shown in the single helper area.
	 */
	private static Turtle helpKarta;
	static boolean zobrazenyHelp;
	static HraciaPlocha helperPlocha;

	public void setVlastnik(Postava vlastnik) {
		this.vlastnik = vlastnik;
	}

	/**
	 * Pomocou "funkcia" sa nastavia rôzne rozmery plochy, priesvitnosť a poloha
	 * pre jednotlivé plochy.
	 */
	public HraciaPlocha(String funkcia) {
		// The opponent cases keep this 250x150 size. Only the other cases resize.
		super(250, 150);
		this.setBorderWidth(0);
		this.setTransparentBackground(true);
		switch (funkcia) {
		case "hrac":
			this.setHeight(210);
			this.setWidth(400);
			this.setCenter(200, 105);
			this.setPosition(400, 395);
			break;
		case "karty":
			this.setHeight(110);
			this.setWidth(400);
			this.setCenter(200, 55);
			this.setPosition(400, 220);
			break;
		case "hracoveKarty":
			this.setWidth(300);
			this.setHeight(210);
			this.setPosition(100, 0);
			break;
		case "npc1":
			this.setCenter(125, 100);
			this.setPosition(750, 250);
			this.setRotation(-90);
			// The rotation is set before the mini cards are stamped, so the opponent's area and
			// its card picture face that seat together.
			vykresliKarty();
			break;
		case "npc2":
			this.setCenter(125, 100);
			this.setPosition(400, 50);
			this.setRotation(180);
			vykresliKarty();
			break;
		case "npc3":
			this.setCenter(125, 100);
			this.setPosition(50, 250);
			this.setRotation(90);
			vykresliKarty();
			break;
		case "help":
			this.setWidth(800);
			this.setHeight(600);
			break;
		}

	}

	/**
	 * do plochy vykreslí obrázok kariet inej postavy
	 */
	private void vykresliKarty() {
		Turtle karty = new Turtle();
		karty.setShape(new ImageShape("karty", "miniKarty.png"));
		this.add(karty);
		karty.setPosition(180, 100);
		// The stamp stays on the pane after the turtle is removed. The picture is drawn once and
		// no live turtle is left behind.
		karty.stamp();
		this.remove(karty);
	}

	/**
	 * do plochy kartyPlocha vykreslí nápovedu, ľízací (otočený) a odhadzovací
	 * balíček (ak je niečo v odhadzovacom)
	 */
	public void vykresliBalicky() {
		// Clearing first keeps an older discard top from showing under the new one.
		this.clear();
		Karta kreslic = new Karta();
		this.add(kreslic);
		kreslic.setShape(new ImageShape("karty", "miniNapoveda.png"));
		kreslic.setPosition(60, 75);
		kreslic.stamp();
		kreslic.setShape(new ImageShape("karty", "miniKartaZozadu.png"));
		kreslic.setPosition(170, 55);
		kreslic.stamp();
		this.remove(kreslic);
		// Only the top (last) discard card is drawn. At (270,55) its 64x100 box spans x 238..302
		// and y 5..105, which are the discard hit boxes used below. The draw pile at (170,55)
		// gives 138..202.
		if (SpravcaHry.odhadzovaciBalicek.size() > 0) {
			int index = SpravcaHry.odhadzovaciBalicek.size() - 1;
			// The real discard Karta is added here only for the stamp, then removed again.
			kreslic = SpravcaHry.odhadzovaciBalicek.get(index);
			this.add(kreslic);
			kreslic.setPosition(270, 55);
			kreslic.stamp();
			this.remove(kreslic);
		}
	}

	/**
	 * pomocou tejto metódy sa zobrazuje stredne veľká karta s nápovedou k danej
	 * karte, postave... na vstupe príjme názov obrázku kde je táto nápoveda, a
	 * zobrazí ho do plochy helperPlocha
	 */
	private void help(String adresa) {
		helpKarta = new Turtle();
		helperPlocha.add(helpKarta);
		helpKarta.center();
		helpKarta.setShape(new ImageShape("karty", adresa + ".png"));
		// The next click on the helper area closes this card instead of doing anything else.
		zobrazenyHelp = true;
	}

	/**
	 * Po kliknutí na neinteraktívnu kartu (nepotrebuje cieľ) vykoná jej použitie
	 */
	private void neinteraktivneKarty() {
		// SpravcaTahov.akcia is the index of the selected hand card, and -1 means no selection.
		// Card names not listed keep the selection so a target can be clicked next. Pivo acts only
		// below 4 lives, otherwise the selection stays.
		Postava hrac = SpravcaHry.hrac;
		int index = SpravcaTahov.akcia;
		switch (hrac.getKartyNaRuke().get(index).getFunkcia()) {
		case "Gulomet":
			SpravcaTahov.gulomet(hrac, index);
			SpravcaTahov.akcia = -1;
			break;
		case "WellsFargo":
			SpravcaTahov.wellsFargo(hrac, index);
			SpravcaTahov.akcia = -1;
			break;
		case "Dostavnik":
			SpravcaTahov.dostavnik(hrac, index);
			SpravcaTahov.akcia = -1;
			break;
		case "Indiani":
			SpravcaTahov.indiani(hrac, index);
			SpravcaTahov.akcia = -1;
			break;
		case "Ihra":
			SpravcaTahov.zakladnaIhra(hrac, index);
			SpravcaTahov.akcia = -1;
			break;
		case "Pivo":
			if (hrac.getPocetZivotov() < 4) {
				SpravcaTahov.zakladnePivo(hrac, index);
				SpravcaTahov.akcia = -1;
			}
		}
		Hrac.vykresliKarty();
	}

	/**
	 * Metóda uvodTahuHraca() pridáva hráčovi z ľízacieho/odhadzovacieho balíčka
	 * karty podľa toho kde klikol a jeho charakteru.
	 */
	private void uvodTahuHraca(double x, double y) {
		// Only PedroRamirez and JesseJones take cards here. Each successful take ends the opening
		// phase by clearing SpravcaTahov.uvodTahuHraca.
		int velkostBalicka;
		Postava hrac = SpravcaHry.hrac;
		// PedroRamirez si vyberá medzi ľízacím a odhadzovacím balíčkom
		if (this.vlastnik.getPost().equals("HraciBalicek")
				&& hrac.getCharakter().equals("PedroRamirez")) {
			if (238 <= x && x <= 302 && 5 <= y && y <= 105) { // odhadzovací balíček
				velkostBalicka = SpravcaHry.odhadzovaciBalicek.size();
				if (velkostBalicka > 0) { // ak nie je prázdny
					hrac.pridajKartu(SpravcaHry.odhadzovaciBalicek.get(velkostBalicka - 1)); // potiahnem kartu
					// The card is removed after being added, so it moves to the hand rather than
					// appearing twice.
					SpravcaHry.odhadzovaciBalicek.remove(velkostBalicka - 1); // odoberiem ju z listu
				} else { // ak je prázdny
					// An empty discard pile falls back to the draw pile, so the click still gives
					// a card.
					hrac.pridajKartu(SpravcaHry.potiahniKartu()); // potiahnem z ľízacieho
				}
				SpravcaTahov.uvodTahuHraca = false;
				SpravcaHry.kartyPlocha.vykresliBalicky(); // aktualizujem vykreslené balíčky
			}
			if (138 <= x && x <= 202 && 5 <= y && y <= 105) {
				hrac.pridajKartu(SpravcaHry.potiahniKartu());
				SpravcaTahov.uvodTahuHraca = false;
			}
		}
		if (hrac.getCharakter().equals("JesseJones")) {
			if (this.vlastnik.getPost().equals("HraciBalicek")) {
				if (138 <= x && x <= 202 && 5 <= y && y <= 105) {
					hrac.pridajKartu(SpravcaHry.potiahniKartu());
					SpravcaTahov.uvodTahuHraca = false;
				}
			}
			// JesseJones si môže vziať náhodnú kartu z ruky inej postavy
			if (!this.vlastnik.getPost().equals("HraciBalicek")
					&& !vlastnik.getCharakter().equals("JesseJones")
					&& this.vlastnik.getKartyNaRuke().size() > 0) {
				hrac.pridajKartu(this.vlastnik.dajNahodnuKartu());
				SpravcaTahov.uvodTahuHraca = false;
			}
		}
		// The hand is redrawn even when the click took nothing.
		Hrac.vykresliKarty();
	}

	/**
	 * metóda pre kliknutie na plochu (skoro vždy je tam nejaká karta alebo postava
	 * helper)
	 */
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		// Kliknutie na plochu helpera, ktorý je zobrazený
		if (this.vlastnik != null && this.vlastnik.getPost().equals("Helper") && zobrazenyHelp) {
			helperPlocha.remove(helpKarta);
			zobrazenyHelp = false;
			return;
		}
		// kliknutie pravým tlačidlom:
		if (detail.getButton() == MouseEvent.BUTTON3) {
			// Neviditelne miesta na kliknutie na karty/charaktery hraca
			if (this.vlastnik == null) {
				// The hidden boxes overlap at x 28..72, y 110..150. The character box is tested
				// first, so it wins there.
				if (28 <= x && x <= 92 && 110 <= y && y <= 210) {
					help("Charakter" + SpravcaHry.hrac.getCharakter());
					return;
				} else if (8 <= x && x <= 72 && 50 <= y && y <= 150) {
					help("Postava" + SpravcaHry.hrac.getPost());
					return;
				}
			}
			if (this.vlastnik != null) {
				// kliknutie na kartu hraca
				if (this.vlastnik.getJeToHrac()) {
					List<Karta> karty = this.vlastnik.getKartyNaRuke();
					for (int i = 0; i < karty.size(); i++) {
						if (karty.get(i).klikloSaNaMna(x, y)) {
							help("Karta" + karty.get(i).getFunkcia());
							return;
						}
					}
				}
				// kliknutie na odhadzovaci balicek alebo napovedu
				if (this.vlastnik.getPost().equals("HraciBalicek")) {
					if (238 <= x && x <= 302 && 5 <= y && y <= 105) {
						int velkost = SpravcaHry.odhadzovaciBalicek.size();
						if (velkost > 0) {
							help("Karta" + SpravcaHry.odhadzovaciBalicek.get(velkost - 1).getFunkcia());
						}
					}
					if (10 <= x && x <= 110 && 43 <= y && y <= 107) {
						help("napoveda");
					}
					// On the deck area a right click ends here whether or not a box was hit.
					return;
				} else {
					// charakter a postava na danej ploche
					if (28 <= x && x <= 92 && 50 <= y && y <= 150) {
						help("Charakter" + vlastnik.getCharakter());
						return;
					} else if (8 <= x && x <= 72 && 28 <= y && y <= 92) {
						// The role of another character is revealed only when they are dead or are
						// the Serif.
						if (vlastnik.getPocetZivotov() == 0 || vlastnik.getPost().equals("Serif")) {
							help("Postava" + vlastnik.getPost());
						}
						return;
					}
				}
			}
		}

		// kliknutie lavym tlacidlom:
		if (detail.getButton() == MouseEvent.BUTTON1) {
			// hrac je na rade a nejde o plochu helpera
			if (SpravcaHry.hracJeNaRade && vlastnik != null && !this.vlastnik.getPost().equals("Helper")) {
				// hráč si vyberá kartu
				if (SpravcaTahov.uvodTahuHraca) {
					// During the opening phase every left click goes only to choosing the starting
					// cards.
					uvodTahuHraca(x, y);
					return;
				}

				// kliknutie na odhadzovaciu plochu s nejakou zvolenou kartou
				if (this.vlastnik.getPost().equals("HraciBalicek") && SpravcaTahov.akcia > -1) {
					// With a card selected, clicking the discard pile plays it through pouziKartu
					// and clears the selection.
					if (238 <= x && x <= 302 && 5 <= y && y <= 105) { // na miesto odhadzovacieho balíčku
						SpravcaHry.hrac.pouziKartu(SpravcaTahov.akcia);
						SpravcaTahov.akcia = -1;
						return;
					}
				}
				// kliknutie na kartu zo seba:
				if (this.vlastnik.getJeToHrac()) {
					for (int i = 0; i < this.vlastnik.getKartyNaRuke().size(); i++) {
						if (this.vlastnik.getKartyNaRuke().get(i).klikloSaNaMna(x, y)) {
							// Every card under the cursor becomes the selection, and cards without
							// a target fire at once.
							SpravcaTahov.akcia = i;
							neinteraktivneKarty();
						}
					}
					return;
				} else {
					// akcia je tah hráča na vybranú postavu
					if (SpravcaTahov.akcia > -1 && !this.vlastnik.getPost().equals("HraciBalicek")
							&& !this.vlastnik.equals(SpravcaHry.hrac)) {
						SpravcaTahov.tahHraca(this.vlastnik);
						SpravcaTahov.akcia = -1;// ukonci akciu hraca po pouziti jeho karty
					}
				}
			}
		}
	}
}
