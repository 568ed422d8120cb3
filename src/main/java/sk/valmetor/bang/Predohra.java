/*
 * Deals the player a role card and a character card before the game. Two face-down cards sit on a
 * transparent 800×500 pane, and a left click on each one turns it once to a random face. The
 * chosen names go into static fields, which other code can read together with hracJePripraveny
 * once both cards are turned. The constructor clears both flags, so each new instance starts with
 * neither card dealt.
 */
package sk.valmetor.bang;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

public class Predohra extends Pane {
	private int pocetHracov;
	private Turtle postava;
	private Turtle charakter;
	/**
	 * Static, so the flags and the chosen names can be read without an instance; creating another
	 * Predohra resets the flags but keeps the old names.
	 */
	static boolean pridelenaPostava;
	static boolean pridelenyCharakter;
	static String postavaHraca;
	static String charakterHraca;

	public Predohra(int pocetHracov) {
		super(800, 500);

		setBorderWidth(0);
		setTransparentBackground(true);
		setCenter(400, 250);
		this.pocetHracov = pocetHracov;

		pridelenaPostava = false;
		pridelenyCharakter = false;
		nastavPredohru();
	}

	/**
	 * Vygeneruje dve korytnacky na prislusne karty postavy a charakteru. 
	 */
	private void nastavPredohru() {
		postava = new Turtle();
		add(postava);
		postava.setShape(new ImageShape("karty", "PostavaZozadu.png"));
		postava.setPosition(250, 250);
		charakter = new Turtle();
		add(charakter);
		charakter.setShape(new ImageShape("karty", "CharakterZozadu.png"));
		charakter.setPosition(550, 250);
	}

	/**
	 * Metoda prida hracovi naplanovanu postavu na zaklade poctu hracov.
	 */
	private void pridelPostavu() {
		List<String> zoznamPostav = new ArrayList<String>();
		// Only the four-player case fills the list.
		switch (pocetHracov) {
		case 4:
			zoznamPostav = SpravcaHry.zoznamStringovPostavStyrochHracov();
			break;
		}
		Collections.shuffle(zoznamPostav);
		// With pocetHracov 4 the index runs from 0 to 3, matching the four role names; the chosen
		// name also builds the file name, e.g. Serif gives PostavaSerif.png.
		int index = (int) (Math.random() * pocetHracov);
		String nazovKarty = "Postava" + zoznamPostav.get(index) + ".png";
		postava.setShape(new ImageShape("karty", nazovKarty));
		postavaHraca = zoznamPostav.get(index);
		pridelenaPostava = true;
	}

	/**
	 * Metoda prida hracovi nahodny charakter.
	 */
	private void pridelCharakter() {
		List<String> zoznamCharakterov = SpravcaHry.zoznamCharakterov();
		Collections.shuffle(zoznamCharakterov);
		// The index covers the whole list, so each of the four characters can be chosen.
		int index = (int) (Math.random() * zoznamCharakterov.size());
		String nazovKarty = "Charakter" + zoznamCharakterov.get(index) + ".png";
		charakter.setShape(new ImageShape("karty", nazovKarty));
		charakterHraca = zoznamCharakterov.get(index);
		pridelenyCharakter = true;
	}

	public static boolean hracJePripraveny() {
		if (pridelenaPostava && pridelenyCharakter) {
			return true;
		}
		return false;
	}

	private boolean klikPostava(int x, int y) {
		if (155 <= x && x <= 345 && 100 <= y && y <= 400) {
			return true;
		}
		return false;
	}

	private boolean klikCharakter(int x, int y) {
		if (455 <= x && x <= 645 && 100 <= y && y <= 400) {
			return true;
		}
		return false;
	}

	protected void onMousePressed(int x, int y, MouseEvent detail) {
		if (detail.getButton() == MouseEvent.BUTTON1) {
			// The flag check makes each card turn only once; later clicks on a turned card do
			// nothing.
			if (klikPostava(x, y) && !pridelenaPostava) {
				pridelPostavu();
			}
			if (klikCharakter(x, y) && !pridelenyCharakter) {
				pridelCharakter();
			}
		}
	}
}
