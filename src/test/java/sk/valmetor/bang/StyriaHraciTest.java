package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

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
}
