package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PravidlaTest {

	/**
	 * The page shown: pages and their numbers are the first ten turtles, page i at 2i.
	 */
	private static int strana(Pravidla pravidla) {
		int strana = -1;
		for (int i = 0; i < 5; i++) {
			assertEquals(pravidla.getTurtle(2 * i).isVisible(), pravidla.getTurtle(2 * i + 1).isVisible());
			if (pravidla.getTurtle(2 * i).isVisible()) {
				assertEquals(-1, strana);
				strana = i;
			}
		}
		return strana;
	}

	@Test
	void stranyIduDokolaASpetOtvoriPrvu() {
		Stol.hudba();
		Pravidla pravidla = new Pravidla();
		pravidla.start();
		assertEquals(0, strana(pravidla));
		for (int i = 1; i <= 5; i++) {
			pravidla.onMousePressed(740, 550, Klik.lavy(740, 550));
			assertEquals(i % 5, strana(pravidla));
		}
		pravidla.onMousePressed(60, 550, Klik.lavy(60, 550));
		assertEquals(4, strana(pravidla));
		pravidla.onMousePressed(60, 550, Klik.lavy(60, 550));
		assertEquals(3, strana(pravidla));

		// "Späť" ends in Bang.ukazHlavneMenu, which switches the window; a headless test has none.
		assertThrows(NullPointerException.class, () -> pravidla.onMousePressed(30, 80, Klik.lavy(30, 80)));
		assertEquals(0, strana(pravidla));
		pravidla.onMousePressed(740, 550, Klik.lavy(740, 550));
		assertEquals(1, strana(pravidla));
	}
}
