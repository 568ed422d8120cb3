/*
 * Checks the turn rules in SpravcaTahov and SpravcaHry, either by calling them directly or by
 * clicking on a table that Stol sets up. Each test then reads hands, the draw and discard piles,
 * lives and the console text. Every test starts with Stol.novaHra, which replaces the static game
 * state in SpravcaHry.
 */
package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import selrofen.Hrac;
import selrofen.Postava;

class SpravcaTahovTest {

	@Test
	void catBalouPocitacaZahodiKartuObete() {
		Stol.novaHra("Serif", "PedroRamirez");
		Postava utocnik = SpravcaHry.postavyHry.get(1);
		Postava obet = SpravcaHry.postavyHry.get(2);
		Stol.ruka(utocnik, "Bang", "CatBalou");
		Stol.ruka(obet, "Vedla");
		// The console is cleared so that the contains check sees only lines written by this
		// catBalou call.
		Konzola.textKonzoly.clear();

		SpravcaTahov.catBalou(utocnik, obet);

		List<Karta> odhodene = SpravcaHry.odhadzovaciBalicek;
		// The discard pile must end with the played CatBalou followed by the victim's only card,
		// and the attacker must keep just its Bang.
		assertEquals("CatBalou", odhodene.get(odhodene.size() - 2).getFunkcia());
		assertEquals("Vedla", odhodene.get(odhodene.size() - 1).getFunkcia());
		assertTrue(obet.getKartyNaRuke().isEmpty());
		assertEquals(1, utocnik.getKartyNaRuke().size());
		assertTrue(Konzola.textKonzoly.contains("Ruší kartu Vedla od " + obet.getCharakter() + "."), Konzola.textKonzoly.toString());
	}

	@Test
	void panikaNaHracaZoberieKartuAjZJehoRuky() {
		Stol.novaHra("Serif", "WillyTheKid");
		Hrac hrac = SpravcaHry.hrac;
		Postava utocnik = SpravcaHry.postavyHry.get(1);
		Stol.ruka(utocnik, "Panika");

		SpravcaTahov.panika(utocnik, hrac);

		// A Serif starts with 5 cards, one for each life, so losing one card to Panika leaves 4,
		// and the hand pane must show exactly those 4.
		assertEquals(4, hrac.getKartyNaRuke().size());
		assertEquals(new HashSet<>(hrac.getKartyNaRuke()), Stol.ukazaneKarty(hrac));
	}

	@Test
	void jedenBangZaTahOkremWillyho() {
		for (String charakter : List.of("CalamityJanet", "WillyTheKid")) {
			StyriaHraci hra = Stol.novaHra("Serif", charakter);
			Postava obet = SpravcaHry.postavyHry.get(1);
			Stol.ruka(obet);
			// With the player as Serif, one Next press gives the player the turn, so the hand set
			// afterwards is the one that gets played.
			hra.onMousePressed(745, 50, Klik.lavy(745, 50));
			Stol.ruka(SpravcaHry.hrac, "Bang", "Bang");
			for (int i = 0; i < 2; i++) {
				Stol.vyber("Bang");
				obet.getPlocha().onMousePressed(125, 75, Klik.lavy(125, 75));
			}
			// The victim starts with 4 lives and holds no cards. Of two Bang tries, only one
			// counts for CalamityJanet, giving 3, while both count for WillyTheKid, giving 2.
			assertEquals(charakter.equals("WillyTheKid") ? 2 : 3, obet.getPocetZivotov(), charakter);
		}
	}

	@Test
	void prebytocneKartyHracOdhodiNaKonciTahu() {
		StyriaHraci hra = Stol.novaHra("Serif", "CalamityJanet");
		Hrac hrac = SpravcaHry.hrac;
		hra.onMousePressed(745, 50, Klik.lavy(745, 50));
		// The next seat draws two Vedla and has nothing to play.
		Postava dalsi = SpravcaHry.postavyHry.get(1);
		dalsi.setCharakter("WillyTheKid");
		Stol.ruka(dalsi);
		// Index 0 is the end the draw takes from, as the last test shows, so these two Vedla are
		// the next seat's draws.
		SpravcaHry.lizaciBalicek.addAll(0, List.of(Stol.karta("Vedla"), Stol.karta("Vedla")));
		Stol.ruka(hrac, "Bang", "Bang", "Vedla", "Vedla", "Pivo", "Panika", "Indiani");
		int odhodenych = SpravcaHry.odhadzovaciBalicek.size();

		hra.onMousePressed(745, 50, Klik.lavy(745, 50));
		// The Serif player ends the turn holding 7 cards with 5 lives, so 2 cards go to the
		// discard pile and 5 stay on the hand pane.
		assertEquals(5, hrac.getKartyNaRuke().size());
		assertEquals(odhodenych + 2, SpravcaHry.odhadzovaciBalicek.size());
		assertEquals(new HashSet<>(hrac.getKartyNaRuke()), Stol.ukazaneKarty(hrac));
	}

	@Test
	void prazdnyBalicekSaDoplniZOdhadzovaciehoOkremVrchnejKarty() {
		Stol.novaHra("Bandita", "JesseJones");
		List<Karta> odhodene = List.of(Stol.karta("Bang"), Stol.karta("Pivo"), Stol.karta("Vedla"));
		SpravcaHry.lizaciBalicek.clear();
		SpravcaHry.odhadzovaciBalicek.addAll(odhodene);

		// With the draw pile empty, the discards refill it except the last one (Vedla), which
		// stays on top. The draw takes Bang from index 0, and Pivo is left in the draw pile.
		assertSame(odhodene.get(0), SpravcaHry.potiahniKartu());
		assertEquals(List.of(odhodene.get(1)), SpravcaHry.lizaciBalicek);
		assertEquals(List.of(odhodene.get(2)), SpravcaHry.odhadzovaciBalicek);
	}
}
