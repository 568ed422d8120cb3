package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import selrofen.Postava;

class StyriaHraciTest {

	@Test
	void zivotySaUkazujuNabojomZaKazdyZivot() {
		Stol.novaHra("Bandita", "WillyTheKid");
		for (Postava postava : SpravcaHry.selrofenHry) {
			assertEquals(postava.getPost().equals("Serif") ? 5 : 4, Stol.naboje(postava), postava.getPost());
		}
		Postava zasiahnuta = SpravcaHry.selrofenHry.get(1);
		zasiahnuta.getKartyNaRuke().clear();
		SpravcaTahov.vedla(zasiahnuta);
		assertEquals(3, Stol.naboje(zasiahnuta));
	}

	@Test
	void tahPocitacaSMrtvymiCielmiSkonciAVypiseVitaza() {
		// role on turn, the player's role, the roles that are dead before its Bang loop, the winner
		String[][] pripady = { { "Bandita", "Odpadlik", "Serif", "banditi" },
				{ "Serif", "Bandita", "Bandita Odpadlik", "serif" },
				{ "Odpadlik", "Bandita", "Serif Bandita", "odpadlik" } };
		for (String[] pripad : pripady) {
			StyriaHraci hra = Stol.novaHra(pripad[1], "JesseJones");
			Postava strelec = null;
			for (Postava postava : SpravcaHry.selrofenHry) {
				if (pripad[2].contains(postava.getPost())) {
					postava.upravZivoty(-postava.getPocetZivotov());
				} else if (!postava.getJeToHrac() && postava.getPost().equals(pripad[0])) {
					strelec = postava;
				}
			}
			strelec.setKartyNaRuke(new ArrayList<>(List.of(Stol.karta("Bang"), Stol.karta("Bang"))));
			Postava naTahu = strelec;
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> naTahu.tahSelrofen(), pripad[0]);

			hra.onMousePressed(745, 50, Klik.lavy(745, 50));
			assertEquals(pripad[3], Stol.vitaz(hra));
		}
	}
}
