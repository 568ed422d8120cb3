package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import selrofen.Hrac;
import selrofen.Postava;

class SpravcaTahovTest {

	@Test
	void catBalouPocitacaZahodiKartuObete() {
		Stol.novaHra("Serif", "PedroRamirez");
		Postava utocnik = SpravcaHry.selrofenHry.get(1);
		Postava obet = SpravcaHry.selrofenHry.get(2);
		utocnik.setKartyNaRuke(new ArrayList<>(List.of(Stol.karta("Bang"), Stol.karta("CatBalou"))));
		obet.setKartyNaRuke(new ArrayList<>(List.of(Stol.karta("Vedla"))));
		Konzola.textKonzoly.clear();

		SpravcaTahov.catBalou(utocnik, obet);

		List<Karta> odhodene = SpravcaHry.odhadzovaciBalicek;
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
		Postava utocnik = SpravcaHry.selrofenHry.get(1);
		utocnik.setKartyNaRuke(new ArrayList<>(List.of(Stol.karta("Panika"))));

		SpravcaTahov.panika(utocnik, hrac);

		assertEquals(4, hrac.getKartyNaRuke().size());
		assertEquals(new HashSet<>(hrac.getKartyNaRuke()), Stol.ukazaneKarty(hrac));
	}
}
