/*
 * Application entry point and screen switcher. main starts looping music, builds the main menu and
 * the window, then creates the game, loaded-game and rules screens held in static fields. The
 * static methods call the target screen's start and swap the window content with a one-second
 * fade.
 */
package sk.valmetor.bang;

import sk.upjs.jpaz2.AudioClip;
import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.JPAZWindow;
import sk.upjs.jpaz2.TransitionEffect;

public class Bang {
	private static JPAZWindow mainWindow;
	private static HlavneMenu hlavneMenu;
	private static StyriaHraci styriaHraci;
	private static NacitanaHra nacitanaHra;
	private static Pravidla pravidla;
	
	public static AudioClip hudba;
	
	public static void ukazHlavneMenu() {
		mainWindow.rebindWithEffect(hlavneMenu, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1000);
		// Leaving the game stops its screen before the menu's start runs again.
		styriaHraci.stop();
		hlavneMenu.start();
	}
	
	public static void zacniHru() {
		// These screens are created after the window, so a call made before main finishes finds
		// null and does nothing.
		if (styriaHraci != null) {
			styriaHraci.start();
			mainWindow.rebindWithEffect(styriaHraci, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1000);
		}
	}
	
	public static void nacitajHru() {
		if (nacitanaHra != null) {
			nacitanaHra.start();
			mainWindow.rebindWithEffect(nacitanaHra, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1000);
		}
	}
	
	public static void ukazPravidla() {
		if (pravidla != null) {
			pravidla.start();
			mainWindow.rebindWithEffect(pravidla, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1000);
		}
	}
	
	public static void main(String[] args) {
		hudba = new AudioClip("hudba", "GoodBadUgly.wav", true);
		hudba.setVolume(1);
		hudba.playInLoop();
		
		hlavneMenu = new HlavneMenu();
		hlavneMenu.start();
		mainWindow = new JPAZWindow(hlavneMenu);
		mainWindow.setTitle("BANG!");
		mainWindow.setIconImage(new ImageShape("obrazky", "favicon.png"));
		
		styriaHraci = new StyriaHraci();
		nacitanaHra = new NacitanaHra();
		pravidla = new Pravidla();
	}

}
