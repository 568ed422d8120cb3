package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import selrofen.Postava;

class NacitanaHraTest {

	private static List<Object> stav() {
		List<Object> stav = new ArrayList<>();
		stav.add(new ArrayList<>(SpravcaHry.postavyHry));
		for (Postava postava : SpravcaHry.postavyHry) {
			stav.add(postava.getPocetZivotov());
			stav.add(new ArrayList<>(postava.getKartyNaRuke()));
		}
		stav.add(new ArrayList<>(SpravcaHry.lizaciBalicek));
		stav.add(new ArrayList<>(SpravcaHry.odhadzovaciBalicek));
		stav.add(SpravcaHry.pocitadloTahov);
		return stav;
	}

	@Test
	void ulozenaHraSaObnoviADohraSa() {
		StyriaHraci hra = Stol.novaHra("Bandita", "CalamityJanet");
		for (int i = 0; i < 3; i++) {
			hra.onMousePressed(745, 50, Klik.lavy(745, 50));
		}
		hra.onMousePressed(80, 50, Klik.lavy(80, 50));
		List<Object> ulozeny = stav();
		SpravcaHry.postavyHry.get(1).upravZivoty(-1);
		for (int i = 0; i < 6; i++) {
			hra.onMousePressed(745, 50, Klik.lavy(745, 50));
		}
		// "Späť" ends in Bang.ukazHlavneMenu, which switches the window; a headless test has none.
		assertThrows(NullPointerException.class, () -> hra.onMousePressed(30, 80, Klik.lavy(30, 80)));

		// The menu's "Načítať hru" starts the loaded game as Bang.nacitajHru does.
		assertTrue(NacitanaHra.ulozenaHra);
		NacitanaHra nacitana = new NacitanaHra();
		nacitana.start();
		assertEquals(ulozeny, stav());
		for (int i = 0; i < 2000 && Stol.vitaz(nacitana) == null; i++) {
			nacitana.onMousePressed(745, 50, Klik.lavy(745, 50));
		}
		// The Serif wins while he lives, then the bandits while one of them does, else the Odpadlik.
		String vitaz = "odpadlik";
		for (Postava postava : SpravcaHry.postavyHry) {
			if (postava.getPocetZivotov() > 0 && postava.getPost().equals("Bandita") && !vitaz.equals("serif")) {
				vitaz = "banditi";
			}
			if (postava.getPocetZivotov() > 0 && postava.getPost().equals("Serif")) {
				vitaz = "serif";
			}
		}
		assertEquals(vitaz, Stol.vitaz(nacitana));
	}
}
