package sk.valmetor.bang;

import java.util.List;

import selrofen.Hrac;
import selrofen.Postava;

/**
 * Uvedenie tahu karakterov, použitie bonusových tahov, karty Bang, dôsledky…
 */
public class SpravcaTahov {
	// index karty, ktorú hráč práve používa
	static int akcia = -1;

	/**
	 * Postava vytiahne dve karty pri uvedení tahu
	 * 
	 * @param postava postava, ktorá je na ťahu
	 */
	private static void zakladnyUvodTahu(Postava postava) {
		postava.pridajKartu(SpravcaHry.potiahniKartu());
		postava.pridajKartu(SpravcaHry.potiahniKartu());
	}

	/**
	 * Uvedenie tahu postavy podľa schopnosti jej charakteru
	 * 
	 * @param postava postava, ktorá je na ťahu
	 */
	public static void uvodTahu(Postava postava) {

		switch (postava.getCharakter()) {
		case "JesseJones":
			postava.pridajKartu(SpravcaHry.potiahniKartu());
			// The second card comes at random from a player with cards; with no such player it
			// comes from the deck.
			List<Postava> hraciSKartami = SpravcaHry.hraciSKartami(postava);
			if (hraciSKartami.size() > 0) {
				int index = (int) (Math.random() * (hraciSKartami.size()));
				// The hand of the randomly chosen player is checked again before a card is taken
				// from it.
				if (hraciSKartami.get(index).getKartyNaRuke().size() > 0) {
					Konzola.textKonzoly.add("Ťahá kartu od " + hraciSKartami.get(index).getCharakter() + ".");
					postava.pridajKartu(hraciSKartami.get(index).dajNahodnuKartu());
					Hrac.vykresliKarty();
				}
			} else {
				postava.pridajKartu(SpravcaHry.potiahniKartu());
			}
			break;

		case "PedroRamirez":
			int velkostBalicka = SpravcaHry.odhadzovaciBalicek.size();
			if (velkostBalicka > 0) {
				// The top of the discard pile is its last element. It is read before removal so
				// the log names the card taken.
				postava.pridajKartu(SpravcaHry.odhadzovaciBalicek.get(velkostBalicka - 1));
				Konzola.textKonzoly.add("Ťahá kartu " + SpravcaHry.odhadzovaciBalicek.get(velkostBalicka - 1).getFunkcia()
						+ " z balíčka.");
				SpravcaHry.odhadzovaciBalicek.remove(velkostBalicka - 1);
			} else {
				postava.pridajKartu(SpravcaHry.potiahniKartu());
			}
			SpravcaHry.kartyPlocha.vykresliBalicky();
			// The second card always comes from the deck.
			postava.pridajKartu(SpravcaHry.potiahniKartu());
			break;

		case "CalamityJanet":
			zakladnyUvodTahu(postava);
			break;

		case "WillyTheKid":
			zakladnyUvodTahu(postava);
			break;
		}
		// The hand is redrawn once after any character's draw.
		Hrac.vykresliKarty();
	}

	// JesseJones a PedroRamirez potiahnu jednu kartu, druhú si hráč vyberie sám
	static boolean uvodTahuHraca;

	/**
	 * Uvedenie tahu hráča podľa schopnosti jeho charakteru
	 * 
	 * @param postava hráč, ktorý je na ťahu
	 */
	public static void uvodTahuHraca(Postava postava) {

		switch (postava.getCharakter()) {
		case "JesseJones":
			postava.pridajKartu(SpravcaHry.potiahniKartu());
			// Only these two characters set this flag, and nothing here clears it.
			uvodTahuHraca = true;
			break;

		case "PedroRamirez":
			postava.pridajKartu(SpravcaHry.potiahniKartu());
			uvodTahuHraca = true;
			break;

		case "CalamityJanet":
			zakladnyUvodTahu(postava);
			break;

		case "WillyTheKid":
			zakladnyUvodTahu(postava);

			break;
		}
		Hrac.vykresliKarty();
	}

	/**
	 * Karta Dostavník, potiahne dve karty
	 */
	static void dostavnik(Postava postava, int indexKarty) {
		postava.pouziKartu(indexKarty);
		postava.pridajKartu(SpravcaHry.potiahniKartu());
		postava.pridajKartu(SpravcaHry.potiahniKartu());
	}

	/**
	 * Karta WellsFargo, potiahne tri karty
	 */
	static void wellsFargo(Postava postava, int indexKarty) {
		postava.pouziKartu(indexKarty);
		postava.pridajKartu(SpravcaHry.potiahniKartu());
		postava.pridajKartu(SpravcaHry.potiahniKartu());	
		postava.pridajKartu(SpravcaHry.potiahniKartu());
	}

	/**
	 * Zistí, či postava má na ruke kartu Dostavník alebo WellsFargo, a ak áno,
	 * použije ju
	 */
	public static void bonusoveTahy(Postava postava) {
		// A used card leaves the hand, so the card after it moves to index i and is checked next.
		for (int i = 0; i < postava.getKartyNaRuke().size(); i++) {
			String funkciaKarty = postava.getKartyNaRuke().get(i).getFunkcia();
			if (funkciaKarty.equals("Dostavnik")) {
				Konzola.textKonzoly.add("Používa Dostavník.");
				dostavnik(postava, i);
				i--;
			}

			if (funkciaKarty.equals("WellsFargo")) {
				Konzola.textKonzoly.add("Používa WellsFargo.");
				wellsFargo(postava, i);
				i--;
			}
		}
	}

	
/**
 * Ukradnutie karty Panika
 */
	private static void zakladnaPanika(Postava utocnik, Postava obet, int index) {
		utocnik.pouziKartu(index);
		utocnik.pridajKartu(obet.dajNahodnuKartu());
		Hrac.vykresliKarty();
	}

	public static void panika(Postava utocnik, Postava obet) {
		
		// Panika needs a victim with cards; only the first Panika is played, then the method
		// returns.
		if (obet.getKartyNaRuke().size() > 0) {
			for (int i = 0; i < utocnik.getKartyNaRuke().size(); i++) {
				if (utocnik.getKartyNaRuke().get(i).getFunkcia().equals("Panika")) {
					Konzola.textKonzoly.add("Berie kartu od " + obet.getCharakter() + ".");
					zakladnaPanika(utocnik, obet, i);
					return;
				}
			}
		}
	}
	
	/**
	 * Vyhodenie karty z ruky protihráča
	 * 
	 * @param utocnik útočník
	 * @param obet    protihráč v pozícii obete
	 */
	
	private static void zakladnyCatBalou(Postava utocnik, Postava obet, int index) {
		utocnik.pouziKartu(index);
		// The victim's card is chosen at random and goes to the discard pile, not to the attacker.
		SpravcaHry.doBalicka(obet.dajNahodnuKartu());
		Hrac.vykresliKarty();
	}

	public static void catBalou(Postava utocnik, Postava obet) {
		if (obet.getKartyNaRuke().size() > 0) {
			for (int i = 0; i < utocnik.getKartyNaRuke().size(); i++) {
				if (utocnik.getKartyNaRuke().get(i).getFunkcia().equals("CatBalou")) {
					zakladnyCatBalou(utocnik, obet, i);
					// The thrown card is now the top of the discard pile.
					Konzola.textKonzoly.add("Ruší kartu "
							+ SpravcaHry.odhadzovaciBalicek.get(SpravcaHry.odhadzovaciBalicek.size() - 1).getFunkcia()
							+ " od " + obet.getCharakter() + ".");
					return;
				}
			}
		}
	}
	
	/**
	 * Doplnenie života postavy kartou Pivo, kým nemá 4 životy
	 * 
	 * @param postava postava, ktorá pije pivo
	 */
	static void zakladnePivo(Postava postava, int index) {
		postava.pouziKartu(index);
		postava.upravZivoty(1);
	}

	public static void pivo(Postava postava) {
		boolean maEstePivo;      
		do {
			// Lives are capped at 4, so drinking stops there even if Pivo cards remain.
			if (postava.getPocetZivotov() >= 4)
				return;

			// At most one Pivo is drunk per pass, then the condition is checked again.
			for (int i = 0; i < postava.getKartyNaRuke().size(); i++) {
				if (postava.getKartyNaRuke().get(i).getFunkcia().equals("Pivo")) {
					Konzola.textKonzoly.add("Dopĺňa život Pivom.");
					zakladnePivo(postava, i);
					break;
				}
			}
			// The hand changed after drinking, so it is scanned again to decide on another pass.
			maEstePivo = false;
			for (int i = 0; i < postava.getKartyNaRuke().size(); i++) {
				if (postava.getKartyNaRuke().get(i).getFunkcia().equals("Pivo")) {
					maEstePivo = true;
					break;
				}
			}
		} while (maEstePivo);
	}

	/**
	 * Výstrel kartou Bang, povolený jedenkrát počas ťahu
	 */
	private static void zakladnyBang(Postava utocnik, Postava obet) {
		for (int i = 0; i < utocnik.getKartyNaRuke().size(); i++) {
			if (utocnik.getKartyNaRuke().get(i).getFunkcia().equals("Bang")) {
				// A shot is fired only at a living target, and it spends the turn's Bang.
				if (obet.getPocetZivotov() > 0) {
					utocnik.pouziKartu(i);
					utocnik.nemozeBang();
					Konzola.textKonzoly.add("Strieľa na " + obet.getCharakter() + "!");
					vedla(obet);
					return;
				}
				if (utocnik.getNaKohoUtocim().get(0).getPocetZivotov() > 0) {
					utocnik.nemozeBang();
				}
				if (utocnik.getNaKohoUtocim().size() > 1)
					return;
			}
		}
		utocnik.nemozeBang();
	}

	/**
	 * Výstrel pre CalamityJanet – karty Bang a Vedla sú vzájomne zastupiteľné
	 */
	private static void calamityJanetBang(Postava utocnik, Postava obet) {
		for (int i = 0; i < utocnik.getKartyNaRuke().size(); i++) {
			String funkcia = utocnik.getKartyNaRuke().get(i).getFunkcia();
			if (funkcia.equals("Bang") || funkcia.equals("Vedla")) {
				// For CalamityJanet, the first Bang or Vedla in hand is used as the shot.
				if (obet.getPocetZivotov() > 0) {
					utocnik.pouziKartu(i);
					utocnik.nemozeBang();
					Konzola.textKonzoly.add("Strieľa na " + obet.getCharakter() + ".");
					vedla(obet);
					return;
				}
				if (utocnik.getNaKohoUtocim().size() > 1)
					return;
			}
		}
		utocnik.nemozeBang();
	}

	/**
	 * Útok na postavu podľa charakteru útočníka
	 * 
	 * @param utocnik hráč, ktorý strieľa
	 * @param obet    hráč, na ktorého sa strieľa
	 */
	public static void bang(Postava utocnik, Postava obet) {
		switch (utocnik.getCharakter()) {

		case "WillyTheKid":
			zakladnyBang(utocnik, obet);
			// nahodneCislo is 0 or 1, so WillyTheKid gets a 50% chance to shoot again, only while
			// holding another Bang and while hraciZiju returns true.
			int nahodneCislo = (int) (Math.random() * 2);
			for (int i = 0; i < utocnik.getKartyNaRuke().size(); i++) {
				if (utocnik.getKartyNaRuke().get(i).getFunkcia().equals("Bang")) {
					if (SpravcaHry.hraciZiju(utocnik) && nahodneCislo == 0)
						utocnik.uzMozeBang();
				}
			}
			break;

		case "JesseJones":
			zakladnyBang(utocnik, obet);
			break;

		case "CalamityJanet":
			calamityJanetBang(utocnik, obet);
			break;

		case "PedroRamirez":
			zakladnyBang(utocnik, obet);
			break;
		}
		Hrac.vykresliKarty();
	}

	/**
	 * Ak má zasiahnutá postava v ruke kartu Vedla, použije ju, inak stratí život
	 * 
	 * @param obet zasiahnutá postava
	 */
	private static void zakladnyVedla(Postava obet) {
		// The first Vedla in hand blocks the shot; without one the target loses one life.
		for (int i = 0; i < obet.getKartyNaRuke().size(); i++) {
			if (obet.getKartyNaRuke().get(i).getFunkcia().equals("Vedla")) {
				obet.pouziKartu(i);
				return;
			}
		}
		obet.upravZivoty(-1);
	}

	private static void calamityJanetVedla(Postava obet) {
		for (int i = 0; i < obet.getKartyNaRuke().size(); i++) {
			String funkcia = obet.getKartyNaRuke().get(i).getFunkcia();
			// A CalamityJanet target blocks with either Vedla or Bang.
			if (funkcia.equals("Vedla") || funkcia.equals("Bang")) {
				obet.pouziKartu(i);
				return;
			}
		}
		obet.upravZivoty(-1);
	}

	public static void vedla(Postava obet) {
		switch (obet.getCharakter()) {

		case "WillyTheKid":
			zakladnyVedla(obet);
			break;

		case "JesseJones":
			zakladnyVedla(obet);
			break;

		case "CalamityJanet":
			calamityJanetVedla(obet);
			break;

		case "PedroRamirez":
			zakladnyVedla(obet);
			break;
		}
		Hrac.vykresliKarty();
	}

	/**
	 * Gulomet – strieľa na všetky ostatné živé postavy
	 */
	static void gulomet(Postava utocnik, int index) {
		utocnik.pouziKartu(index);
		List<Postava> ostatnePostavy = SpravcaHry.ostatnePostavy(utocnik);
		for (int i = 0; i < ostatnePostavy.size(); i++) {
			// Dead characters are skipped, so they are neither shot nor lose lives.
			if (ostatnePostavy.get(i).getPocetZivotov() > 0) {
				vedla(ostatnePostavy.get(i));
			}
		}
		Hrac.vykresliKarty();
	}

	/**
	 * Indiani – každá ostatná živá postava odhodí Bang alebo stratí život
	 */
	static void indiani(Postava utocnik, int index) {
		utocnik.pouziKartu(index);
		int indexKarty;
		List<Postava> ostatnePostavy = SpravcaHry.ostatnePostavy(utocnik);
		for (int j = 0; j < ostatnePostavy.size(); j++) {
			Postava obet = ostatnePostavy.get(j);
			indexKarty = -1;
			if (obet.getPocetZivotov() > 0) {
				// The last Bang in the victim's hand is discarded; with none, the victim loses a
				// life.
				for (int k = 0; k < obet.getKartyNaRuke().size(); k++) {
					if (obet.getKartyNaRuke().get(k).getFunkcia().equals("Bang")) {
						indexKarty = k;
					}
				}

				if (indexKarty == -1) {
					obet.upravZivoty(-1);
				} else {
					obet.pouziKartu(indexKarty);
				}
			}
		}
		Hrac.vykresliKarty();
	}

	/**
	 * Zohľadňuje špeciálne karty - útočné (Gulomet, Indiani)
	 */
	public static void bonusoveUtoky(Postava utocnik) {
		// A used card leaves the hand, so the card after it moves to index i and is checked next.
		for (int i = 0; i < utocnik.getKartyNaRuke().size(); i++) {
			String funkciaKarty = utocnik.getKartyNaRuke().get(i).getFunkcia();
			if (funkciaKarty.equals("Gulomet")) {
				Konzola.textKonzoly.add("Strieľa Guľometom!");
				gulomet(utocnik, i);
				i--;
			}
			if (funkciaKarty.equals("Indiani")) {
				Konzola.textKonzoly.add("Posiela Indiánov!");
				indiani(utocnik, i);
				i--;
			}
		}
	}

	/**
	 * Hra bonus – s malou pravdepodobnosťou zoberie každej živej postave život
	 */
	static void zakladnaIhra(Postava utocnik, int index) {
		// ruleta is 0..99 and the bonus fires only for 0..7, so 8 of 100 calls; otherwise the Ihra
		// card stays in hand.
		int ruleta = (int) (Math.random() * 100);
		if (ruleta > 7) {
			return;
		}
		utocnik.pouziKartu(index);
		List<Postava> ostatnePostavy = SpravcaHry.ostatnePostavy(utocnik);
		for (int j = 0; j < ostatnePostavy.size(); j++) {
			Postava obet = ostatnePostavy.get(j);
			if (obet.getPocetZivotov() > 0) {
				obet.upravZivoty(-1);
				// The attacker gains one life per hit victim up to 4; above that each hit draws a
				// card instead. From 3 lives and two live victims: +1 life, then one card.
				if (utocnik.getPocetZivotov() < 4)
					utocnik.upravZivoty(1);
				else
					utocnik.pridajKartu(SpravcaHry.potiahniKartu());
			}
		}
		Konzola.textKonzoly.add("IHRA BONUS!");
	}

	public static void ihra(Postava utocnik) {
		int index = -1;
		// The last Ihra card in hand is the one chosen.
		for (int i = 0; i < utocnik.getKartyNaRuke().size(); i++) {
			String funkcia = utocnik.getKartyNaRuke().get(i).getFunkcia();
			if(funkcia.equals("Ihra")) 
				index = i;
		}
		if(index != -1)
				zakladnaIhra(utocnik, index);
	}
	
	// Zohľadňuje prebytočné karty- podľa počtu životov postavy
	public static void prebytocneKarty(Postava postava) {
		List<Karta> kartyNaRuke = postava.getKartyNaRuke();
		// Negative lives are raised to 0 so the excess below is measured against at least 0.
		while (postava.getPocetZivotov() < 0)
			postava.upravZivoty(1);
		// With 5 cards and 3 lives, 2 random cards go to the discard pile; zero or a negative
		// difference discards nothing.
		int rozdielKarat = kartyNaRuke.size() - postava.getPocetZivotov();

		for (int i = 0; i < rozdielKarat; i++) {
			SpravcaHry.doBalicka(postava.dajNahodnuKartu());
		}
	}

	/**
	 * Hráč strieľa na postavu
	 * 
	 * @param obet postava, na ktorú hráč strieľa
	 */
	private static void hracovBang(Postava obet) {
		Postava utocnik = SpravcaHry.hrac;
		// The card is used and Bang is spent only if the target is still alive.
		if (obet.getPocetZivotov() > 0) {
			utocnik.pouziKartu(akcia);
			utocnik.nemozeBang();
			vedla(obet);
		}
	}

	
	/**
	 * Použije vybranú kartu hráča (index akcia) na zvolenú postavu
	 */
	public static void tahHraca(Postava obet) {
		Hrac hrac = SpravcaHry.hrac;
		String funkcia = hrac.getKartyNaRuke().get(akcia).getFunkcia();
		switch (funkcia) {
		case "Bang":
			if (hrac.mozeBang()) {
				hracovBang(obet); 
				// A WillyTheKid player regains the right to Bang after each shot, so he may fire
				// as long as he holds Bang cards.
				if(hrac.getCharakter().equals("WillyTheKid"))
					hrac.uzMozeBang();
			}
			break;

		case "Vedla":
			// Vedla counts as Bang only for CalamityJanet; for others the card does nothing here.
			if (hrac.getCharakter().equals("CalamityJanet")) {
				if (hrac.mozeBang()) {
					hracovBang(obet);
				}
			}
			break;

		case "CatBalou":
			// An empty victim hand leaves the selected card unused.
			if (obet.getKartyNaRuke().size() > 0) {
				zakladnyCatBalou(hrac, obet, akcia);
			}
			break;

		case "Panika":
			if (obet.getKartyNaRuke().size() > 0) {
				zakladnaPanika(hrac, obet, akcia);
			}
			break;
		}
	}

}
