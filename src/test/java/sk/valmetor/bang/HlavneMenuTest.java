/*
 * Drives the main menu with left clicks from Klik and checks what each click changes in shared
 * static state. That state is the Bang.hudba clip, the width of the menu's last turtle, and the
 * NacitanaHra screen kept in Bang's private static field.
 */
package sk.valmetor.bang;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import sk.upjs.jpaz2.AudioClip;
import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Turtle;

class HlavneMenuTest {

	@Test
	void tlacidloHudbyZastaviAZnovaPustiHudbu() throws Exception {
		Bang.hudba = new AudioClip("hudba", "GoodBadUgly.wav", true);
		Bang.hudba.setVolume(1);
		Bang.hudba.playInLoop();
		HlavneMenu menu = new HlavneMenu();
		menu.start();
		// A clip that found no sound device stops by itself within this time.
		Thread.sleep(500);
		assertTrue(Bang.hudba.isPlaying());

		// The press at (30, 35) toggles the looping clip, so the first press must stop it and the
		// second must start it again.
		menu.onMousePressed(30, 35, Klik.lavy(30, 35));
		assertFalse(Bang.hudba.isPlaying());
		menu.onMousePressed(30, 35, Klik.lavy(30, 35));
		Thread.sleep(500);
		assertTrue(Bang.hudba.isPlaying());
		Bang.hudba.stop();
	}

	@Test
	void klikNaMenoVymeniObrazok() {
		HlavneMenu menu = new HlavneMenu();
		// The turtle is taken as the last one added to the menu; each press at (750, 587) swaps
		// its image between widths 100 and 200.
		Turtle meno = menu.getTurtle(menu.getTurtleCount() - 1);
		assertEquals(100, ((ImageShape) meno.getShape()).getWidth());

		menu.onMousePressed(750, 587, Klik.lavy(750, 587));
		assertEquals(200, ((ImageShape) meno.getShape()).getWidth());
		menu.onMousePressed(750, 587, Klik.lavy(750, 587));
		assertEquals(100, ((ImageShape) meno.getShape()).getWidth());
	}

	@Test
	void nacitatHruBezUlozenejHryNicNespravi() throws Exception {
		Stol.hudba();
		NacitanaHra.ulozenaHra = false;
		// Bang.main makes the screen that "Načítať hru" would open.
		Field pole = Bang.class.getDeclaredField("nacitanaHra");
		pole.setAccessible(true);
		NacitanaHra nacitana = new NacitanaHra();
		// The field is static, so set takes null as its target; the finally block puts null back
		// so later tests do not find this screen there.
		pole.set(null, nacitana);
		try {
			new HlavneMenu().onMousePressed(400, 325, Klik.lavy(400, 325));
			// With ulozenaHra false, the press at (400, 325) must add no pane to the load screen.
			assertEquals(0, nacitana.getPaneCount());
		} finally {
			pole.set(null, null);
		}
	}
}
