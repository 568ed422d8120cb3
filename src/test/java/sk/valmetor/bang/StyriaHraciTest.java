/*
 * Plays the four-seat game screen through Klik presses at fixed points: the pre-game cards, Next
 * at (745, 50), the seat areas, the hand pane and the card piles. Game state sits in static fields
 * of SpravcaHry, Predohra, SpravcaTahov and Konzola, so each test rebuilds it with Stol.novaHra or
 * start before checking. Visual checks compare pixels of panes drawn by Stol.obraz, since the test
 * art gives each winner and help card its own colour.
 */
package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import selrofen.Hrac;
import selrofen.Postava;

class StyriaHraciTest {

	/**
	 * The press at (745, 50) is the Next button; depending on the state it ends the pre-game, ends
	 * the player's turn, or runs the computer turns.
	 */
	private static void dalej(StyriaHraci hra) {
		hra.onMousePressed(745, 50, Klik.lavy(745, 50));
	}

	@Test
	void predohraOtociKazduKartuRazADalejSpustiHru() {
		Stol.hudba();
		StyriaHraci hra = new StyriaHraci();
		hra.start();
		Predohra predohra = (Predohra) hra.getPane(hra.getPaneCount() - 1);

		// Each card turns only once. After the overrides, the second press on each card must not
		// draw again, which the asserts find by seeing the overridden values kept.
		predohra.onMousePressed(250, 250, Klik.lavy(250, 250));
		assertTrue(List.of("Serif", "Odpadlik", "Bandita").contains(Predohra.postavaHraca));
		Predohra.postavaHraca = "Odpadlik";
		predohra.onMousePressed(250, 250, Klik.lavy(250, 250));
		predohra.onMousePressed(550, 250, Klik.lavy(550, 250));
		assertTrue(SpravcaHry.zoznamCharakterov().contains(Predohra.charakterHraca));
		Predohra.charakterHraca = "WillyTheKid";
		predohra.onMousePressed(550, 250, Klik.lavy(550, 250));
		assertEquals("Odpadlik", Predohra.postavaHraca);
		assertEquals("WillyTheKid", Predohra.charakterHraca);

		dalej(hra);
		// Next must remove the Predohra pane and build the player's seat from the static choices
		// it left.
		assertFalse(Arrays.asList(hra.getPanes()).contains(predohra));
		assertEquals("Odpadlik", SpravcaHry.hrac.getPost());
		assertEquals("WillyTheKid", SpravcaHry.hrac.getCharakter());
	}

	@Test
	void poPredohreSaPripraviStol() {
		Stol.novaHra("Bandita", "CalamityJanet");
		List<Postava> postavy = SpravcaHry.postavyHry;
		Hrac hrac = SpravcaHry.hrac;
		List<String> posty = new ArrayList<>();
		List<Postava> banditi = new ArrayList<>();
		for (Postava postava : postavy) {
			posty.add(postava.getPost());
			if (postava.getPost().equals("Bandita")) {
				banditi.add(postava);
			}
			// The Serif gets 5 lives and the others 4, and every seat is dealt as many cards as it
			// has lives.
			assertEquals(postava.getPost().equals("Serif") ? 5 : 4, postava.getPocetZivotov());
			assertEquals(postava.getPocetZivotov(), postava.getKartyNaRuke().size());
		}
		assertEquals("Serif", posty.get(0));
		Collections.sort(posty);
		assertEquals(List.of("Bandita", "Bandita", "Odpadlik", "Serif"), posty);
		assertTrue(postavy.contains(hrac));
		assertEquals("CalamityJanet", hrac.getCharakter());
		HashSet<String> charaktery = new HashSet<>();
		postavy.forEach(postava -> charaktery.add(postava.getCharakter()));
		assertEquals(4, charaktery.size());
		// The deck holds 56 cards, and the deal takes 5 + 4 + 4 + 4 = 17 of them.
		assertEquals(56 - 17, SpravcaHry.lizaciBalicek.size());
		assertEquals(new HashSet<>(hrac.getKartyNaRuke()), Stol.ukazaneKarty(hrac));

		for (Postava postava : postavy) {
			List<Postava> ciele = new ArrayList<>();
			// The human's seat is switched on "", so it matches no case and must have no targets.
			// A computer Serif aims at seats 1 to 3, the Odpadlik at the Serif and then the
			// bandits, and a Bandita only at the Serif.
			switch (postava.getJeToHrac() ? "" : postava.getPost()) {
			case "Serif":
				ciele.addAll(postavy.subList(1, 4));
				break;
			case "Odpadlik":
				ciele.add(postavy.get(0));
				ciele.addAll(banditi);
				break;
			case "Bandita":
				ciele.add(postavy.get(0));
			}
			assertEquals(ciele, postava.getNaKohoUtocim(), postava.getPost());
		}
	}

	@Test
	void zivotySaUkazujuNabojomZaKazdyZivot() {
		Stol.novaHra("Bandita", "WillyTheKid");
		for (Postava postava : SpravcaHry.postavyHry) {
			// Stol.naboje counts separate runs of drawn columns in the 100x50 life pane, one run
			// for each bullet.
			assertEquals(postava.getPost().equals("Serif") ? 5 : 4, Stol.naboje(postava), postava.getPost());
		}
		Postava zasiahnuta = SpravcaHry.postavyHry.get(1);
		zasiahnuta.getKartyNaRuke().clear();
		// With an empty hand, vedla here costs a life, from 4 down to 3, and the pane must draw
		// one bullet fewer.
		SpravcaTahov.vedla(zasiahnuta);
		assertEquals(3, Stol.naboje(zasiahnuta));
	}

	@Test
	void dalejOdohraTahPocitacaAMrtvehoPreskoci() {
		StyriaHraci hra = Stol.novaHra("Bandita", "JesseJones");
		Postava serif = SpravcaHry.postavyHry.get(0);
		serif.setCharakter("PedroRamirez");
		for (Postava postava : SpravcaHry.postavyHry) {
			Stol.ruka(postava);
		}
		Stol.ruka(serif, "Dostavnik", "Bang");
		// Every hand is empty and four Vedla lie on top of the draw pile. The Serif draws 2 (hand
		// 4), plays Dostavnik (3), draws 2 more (5) and fires Bang (4), which uses up all four.
		for (int i = 0; i < 4; i++) {
			SpravcaHry.lizaciBalicek.add(0, Stol.karta("Vedla"));
		}

		dalej(hra);
		Postava zasiahnuta = null;
		// The shot seat is found as the only other seat left with 3 lives, since it had no cards
		// to answer the Bang.
		for (Postava postava : SpravcaHry.ostatnePostavy(serif)) {
			if (postava.getPocetZivotov() == 3) {
				zasiahnuta = postava;
			}
		}
		assertEquals(4, serif.getKartyNaRuke().size());
		assertEquals("Dostavnik", SpravcaHry.odhadzovaciBalicek.get(0).getFunkcia());
		assertEquals("Bang", SpravcaHry.odhadzovaciBalicek.get(1).getFunkcia());
		// The expected lines are drawn into a fresh console, and its top 600x100 pixels must equal
		// those of the game's console.
		Konzola vzor = new Konzola();
		Konzola.textKonzoly = new ArrayList<>(List.of("Na rade je PedroRamirez.", "Používa Dostavník.",
				"Strieľa na " + zasiahnuta.getCharakter() + "!", zasiahnuta.getCharakter() + " stráca život.",
				"Koniec ťahu."));
		vzor.vypisKonzolu();
		assertArrayEquals(Stol.obraz(vzor).getRGB(0, 0, 600, 100, null, 0, 600),
				Stol.obraz(Stol.konzola(hra)).getRGB(0, 0, 600, 100, null, 0, 600));

		Postava mrtva = SpravcaHry.postavyHry.get(1);
		// Seat 1, left with zero lives, must be skipped, which the test reads from the turn
		// counter.
		mrtva.upravZivoty(-mrtva.getPocetZivotov());
		dalej(hra);
		assertEquals(3, SpravcaHry.pocitadloTahov);
	}

	@Test
	void hracTahaVyberaStrielaAOdhadzuje() {
		StyriaHraci hra = Stol.novaHra("Serif", "PedroRamirez");
		Hrac hrac = SpravcaHry.hrac;
		Postava obet = SpravcaHry.postavyHry.get(1);
		Stol.ruka(obet);
		Stol.ruka(hrac, "Bang", "Dostavnik", "Pivo");
		// The Serif player drops from 5 to 3 lives, so Pivo can heal later.
		hrac.upravZivoty(-2);
		SpravcaHry.odhadzovaciBalicek.add(Stol.karta("CatBalou"));
		for (int i = 0; i < 3; i++) {
			SpravcaHry.lizaciBalicek.add(0, Stol.karta("Vedla"));
		}
		dalej(hra);
		assertTrue(SpravcaHry.hracJeNaRade);
		// Three cards plus one Vedla from the draw pile make 4; PedroRamirez's second card is
		// still to be chosen.
		assertEquals(4, hrac.getKartyNaRuke().size());

		// PedroRamirez takes his second card from the discard pile.
		SpravcaHry.kartyPlocha.onMousePressed(270, 55, Klik.lavy(270, 55));
		assertEquals("CatBalou", hrac.getKartyNaRuke().get(4).getFunkcia());
		assertTrue(SpravcaHry.odhadzovaciBalicek.isEmpty());

		// Dostavnik and Pivo (under 4 lives) act at once.
		Stol.vyber("Dostavnik");
		Stol.vyber("Pivo");
		// Dostavnik draws two Vedla and Pivo raises lives from 3 to 4, which leaves the hand
		// listed next.
		assertEquals(4, hrac.getPocetZivotov());
		assertEquals(List.of("Bang", "Vedla", "CatBalou", "Vedla", "Vedla"), Stol.funkcie(hrac));

		Stol.vyber("Bang");
		// A press at (125, 75) on a seat's area picks that seat as the Bang's target.
		obet.getPlocha().onMousePressed(125, 75, Klik.lavy(125, 75));
		assertEquals(3, obet.getPocetZivotov());

		Stol.vyber("CatBalou");
		SpravcaHry.kartyPlocha.onMousePressed(270, 55, Klik.lavy(270, 55));
		// Played onto the pile at (270, 55), CatBalou leaves only the three Vedla, and it becomes
		// the top discard.
		assertEquals(List.of("Vedla", "Vedla", "Vedla"), Stol.funkcie(hrac));
		assertEquals("CatBalou", SpravcaHry.odhadzovaciBalicek.get(SpravcaHry.odhadzovaciBalicek.size() - 1).getFunkcia());
		assertEquals(new HashSet<>(hrac.getKartyNaRuke()), Stol.ukazaneKarty(hrac));
	}

	@Test
	void jesseJonesTahaDruhuKartuZRukySupera() {
		StyriaHraci hra = Stol.novaHra("Serif", "JesseJones");
		Postava supar = SpravcaHry.postavyHry.get(1);
		Stol.ruka(supar, "Panika");
		dalej(hra);
		// JesseJones holds 5 cards plus one drawn from the pile; his second card still waits for a
		// choice.
		assertEquals(6, SpravcaHry.hrac.getKartyNaRuke().size());

		supar.getPlocha().onMousePressed(125, 75, Klik.lavy(125, 75));
		assertTrue(supar.getKartyNaRuke().isEmpty());
		// Pressing the opponent's area takes its only card as the 7th card and ends the draw
		// phase.
		assertEquals("Panika", SpravcaHry.hrac.getKartyNaRuke().get(6).getFunkcia());
		assertFalse(SpravcaTahov.uvodTahuHraca);
	}

	@Test
	void pravyKlikUkazeVelkuKartuADalsiKlikJuZavrie() throws Exception {
		Stol.novaHra("Serif", "PedroRamirez");
		Hrac hrac = SpravcaHry.hrac;
		Postava supar = SpravcaHry.postavyHry.get(1);
		Stol.ruka(hrac, "Bang");
		SpravcaHry.odhadzovaciBalicek.add(Stol.karta("Vedla"));
		Karta bang = hrac.getKartyNaRuke().get(0);

		// Each row holds the pane, the x and y of a right press, and the help card expected, or
		// null when a living opponent's role must stay hidden.
		Object[][] kliky = { { hrac.getPlocha(), 60, 160, "CharakterPedroRamirez" },
				{ hrac.getPlocha(), 40, 100, "PostavaSerif" },
				{ Stol.rukaHraca(hrac), (int) bang.getX(), (int) bang.getY(), "KartaBang" },
				{ SpravcaHry.kartyPlocha, 270, 55, "KartaVedla" }, { SpravcaHry.kartyPlocha, 60, 75, "napoveda" },
				{ supar.getPlocha(), 60, 100, "Charakter" + supar.getCharakter() },
				{ supar.getPlocha(), 40, 40, null } };
		for (Object[] klik : kliky) {
			HraciaPlocha plocha = (HraciaPlocha) klik[0];
			plocha.onMousePressed((int) klik[1], (int) klik[2], Klik.pravy((int) klik[1], (int) klik[2]));
			// No help card reads as colour 0; a left press in the middle of the help pane closes
			// the card before the next row.
			assertEquals(klik[3] == null ? 0 : Stol.farba((String) klik[3]), Stol.napoveda(), (String) klik[3]);
			HraciaPlocha.helperPlocha.onMousePressed(400, 300, Klik.lavy(400, 300));
			assertEquals(0, Stol.napoveda());
		}
		// A dead opponent's role shows.
		supar.upravZivoty(-4);
		supar.getPlocha().onMousePressed(40, 40, Klik.pravy(40, 40));
		assertEquals(Stol.farba("Postava" + supar.getPost()), Stol.napoveda());
		HraciaPlocha.helperPlocha.onMousePressed(400, 300, Klik.lavy(400, 300));
	}

	@Test
	void tahPocitacaSMrtvymiCielmiSkonciAVypiseVitaza() {
		// role on turn, the player's role, the roles that are dead before its Bang loop, the winner
		String[][] pripady = { { "Bandita", "Odpadlik", "Serif", "banditi" },
				{ "Serif", "Bandita", "Bandita Odpadlik", "serif" },
				{ "Odpadlik", "Bandita", "Serif Bandita", "odpadlik" } };
		for (String[] pripad : pripady) {
			// The player takes the role in column 1 and plays as JesseJones. Seats whose roles are
			// listed in column 2 are killed, and the live computer seat with the role in column 0
			// becomes the shooter.
			StyriaHraci hra = Stol.novaHra(pripad[1], "JesseJones");
			Postava strelec = null;
			for (Postava postava : SpravcaHry.postavyHry) {
				if (pripad[2].contains(postava.getPost())) {
					postava.upravZivoty(-postava.getPocetZivotov());
				} else if (!postava.getJeToHrac() && postava.getPost().equals(pripad[0])) {
					strelec = postava;
				}
			}
			Stol.ruka(strelec, "Bang", "Bang");
			Postava naTahu = strelec;
			// The computer turn is limited to 5 seconds, so a turn that never returns fails this
			// case instead of hanging the run.
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> naTahu.tahPostavy(), pripad[0]);

			dalej(hra);
			// The winner is read from the colour of the image the console shows after Next.
			assertEquals(pripad[3], Stol.vitaz(hra));
		}
	}

	@Test
	void spetUkonciHruAjNacitanuANovaHraZacne() {
		StyriaHraci hra = Stol.novaHra("Odpadlik", "WillyTheKid");
		dalej(hra);
		// The press at (80, 50) saves the game, as NacitanaHraTest shows by reading ulozenaHra
		// afterwards.
		hra.onMousePressed(80, 50, Klik.lavy(80, 50));
		// "Späť" ends in Bang.ukazHlavneMenu, which switches the window; a headless test has none.
		assertThrows(NullPointerException.class, () -> hra.onMousePressed(30, 80, Klik.lavy(30, 80)));
		// Even though the window switch throws, Back has already cleared the screen to one pane
		// and set hrac and postavyHry to null.
		assertEquals(1, hra.getPaneCount());
		assertNull(SpravcaHry.postavyHry);
		assertNull(SpravcaHry.hrac);

		NacitanaHra nacitana = new NacitanaHra();
		nacitana.start();
		assertThrows(NullPointerException.class, () -> nacitana.onMousePressed(30, 80, Klik.lavy(30, 80)));
		assertEquals(1, nacitana.getPaneCount());
		assertNull(SpravcaHry.postavyHry);

		// Reusing the same StyriaHraci must start a full game again, with the Serif player at seat
		// 0.
		Stol.novaHra(hra, "Serif", "JesseJones");
		assertEquals(4, SpravcaHry.postavyHry.size());
		assertSame(SpravcaHry.hrac, SpravcaHry.postavyHry.get(0));
	}

	@Test
	void neskodneChybyNicNespravia() {
		Stol.hudba();
		StyriaHraci hra = new StyriaHraci();
		hra.start();
		NacitanaHra.ulozenaHra = false;
		Predohra predohra = (Predohra) hra.getPane(hra.getPaneCount() - 1);
		predohra.onMousePressed(250, 250, Klik.lavy(250, 250));
		// With only the role card turned, neither Next nor the save press may leave the pre-game
		// or mark a saved game.
		dalej(hra);
		hra.onMousePressed(80, 50, Klik.lavy(80, 50));
		assertSame(predohra, hra.getPane(hra.getPaneCount() - 1));
		assertFalse(NacitanaHra.ulozenaHra);

		hra = Stol.novaHra("Serif", "WillyTheKid");
		Hrac hrac = SpravcaHry.hrac;
		Postava obet = SpravcaHry.postavyHry.get(1);
		Stol.ruka(obet);
		dalej(hra);
		Stol.ruka(hrac, "Pivo", "Panika", "CatBalou");
		// Pivo at full lives, and Panika or CatBalou aimed at an opponent with an empty hand, must
		// all leave the player's hand and lives unchanged.
		for (String funkcia : List.of("Pivo", "Panika", "CatBalou")) {
			Stol.vyber(funkcia);
			obet.getPlocha().onMousePressed(125, 75, Klik.lavy(125, 75));
		}
		assertEquals(List.of("Pivo", "Panika", "CatBalou"), Stol.funkcie(hrac));
		assertEquals(5, hrac.getPocetZivotov());
	}
}
