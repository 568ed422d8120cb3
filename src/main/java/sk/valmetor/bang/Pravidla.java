/*
 * Shows the game rules as five picture pages on an 800×600 pane, with a page-number image in the
 * upper right, and lets the left mouse button flip the pages, toggle the music or go back to the
 * main menu. The constructor creates every page and number turtle hidden, then stamps the
 * background and buttons and shows page 0. The field strana holds the index of the shown page.
 * Each page change hides the pair at that index and shows the pair at the new one, so one page and
 * one number are visible at a time.
 */
package sk.valmetor.bang;

import java.awt.event.MouseEvent;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

public class Pravidla extends Pane {
	private PrepinacHudby prepinacHudby;
	/**
	 * Index 0 to 4 of the shown page; it must always match the single visible turtle in strany and
	 * in ukazovatel.
	 */
	private int strana;
	private Turtle[] strany = new Turtle[5];
	private Turtle[] ukazovatel = new Turtle[5];

	public Pravidla() {
		super(800, 600);

		// Must run before nastavPravidla, which makes strany[0] and ukazovatel[0] visible.
		nastavStrany();
		strana = 0;
		nastavPravidla();
	}

	/**
	 * Hracia plocha jednotlivych stran pravidiel s ukazovatelom cisla strany
	 */
	private void nastavStrany() {
		for (int i = 0; i < 5; i++) {
			strany[i] = new Turtle();
			add(strany[i]);
			strany[i].center();
			strany[i].setVisible(false);
			ukazovatel[i] = new Turtle();
			add(ukazovatel[i]);
			ukazovatel[i].setPosition(700, 70);
			ukazovatel[i].setVisible(false);
		}
		strany[0].setShape(new ImageShape("obrazky", "prva.png"));
		strany[1].setShape(new ImageShape("obrazky", "druha.png"));
		strany[2].setShape(new ImageShape("obrazky", "tretia.png"));
		strany[3].setShape(new ImageShape("obrazky", "stvrta.png"));
		strany[4].setShape(new ImageShape("obrazky", "piata.png"));
		ukazovatel[0].setShape(new ImageShape("obrazky", "1.png"));
		ukazovatel[1].setShape(new ImageShape("obrazky", "2.png"));
		ukazovatel[2].setShape(new ImageShape("obrazky", "3.png"));
		ukazovatel[3].setShape(new ImageShape("obrazky", "4.png"));
		ukazovatel[4].setShape(new ImageShape("obrazky", "5.png"));
	}

	/**
	 * Pozadie a navigacia na hracej ploche.
	 */
	private void nastavPravidla() {
		setBorderWidth(0);
		Turtle kreslic = new Turtle();
		add(kreslic);
		kreslic.center();
		kreslic.setShape(new ImageShape("obrazky", "plochaPravidla.jpg"));
		// Stamping leaves the image drawn into the pane, so the background and buttons stay after
		// kreslic is removed; the klik methods test clicks against these stamped positions.
		kreslic.stamp();
		kreslic.setPosition(30, 80);
		kreslic.setShape(new ImageShape("buttons", "buttonSpet.png"));
		kreslic.stamp();
		kreslic.setPosition(60, 550);
		kreslic.setShape(new ImageShape("buttons", "buttonBack.png"));
		kreslic.stamp();
		kreslic.setPosition(740, 550);
		kreslic.setShape(new ImageShape("buttons", "buttonNext.png"));
		kreslic.stamp();
		remove(kreslic);

		prepinacHudby = new PrepinacHudby();
		add(prepinacHudby);
		prepinacHudby.setPosition(30, 35);

		strany[0].setVisible(true);
		ukazovatel[0].setVisible(true);
	}

	public void start() {
		prepinacHudby.aktualizuj();
	}

	public void stop() {
		// Hiding the current pair before showing page 0 keeps a single page visible, so the rules
		// reopen from the start next time.
		strany[strana].setVisible(false);
		ukazovatel[strana].setVisible(false);
		strany[0].setVisible(true);
		ukazovatel[0].setVisible(true);
		strana = 0;
	}

	/**
	 * Metoda posunie stranu pravidiel o jednu naspat.
	 */
	private void stranaBack() {
		// Wraps around: going back from page 0 shows page 4.
		if (strana == 0) {
			strany[0].setVisible(false);
			strany[4].setVisible(true);
			ukazovatel[0].setVisible(false);
			ukazovatel[4].setVisible(true);
			strana = 4;
		} else {
			strany[strana].setVisible(false);
			strany[strana - 1].setVisible(true);
			ukazovatel[strana].setVisible(false);
			ukazovatel[strana - 1].setVisible(true);
			strana--;
		}
	}

	/**
	 * Metoda posunie stranu pravidiel o jednu dopredu.
	 */
	private void stranaNext() {
		// Wraps around: going forward from page 4 shows page 0.
		if (strana == 4) {
			strany[4].setVisible(false);
			strany[0].setVisible(true);
			ukazovatel[4].setVisible(false);
			ukazovatel[0].setVisible(true);
			strana = 0;
		} else {
			strany[strana].setVisible(false);
			strany[strana + 1].setVisible(true);
			ukazovatel[strana].setVisible(false);
			ukazovatel[strana + 1].setVisible(true);
			strana++;
		}
	}

	private boolean klikHudba(int x, int y) {
		if (10 <= x && x <= 50 && 10 <= y && y <= 60) {
			return true;
		}
		return false;
	}

	private boolean klikSpet(int x, int y) {
		if (5 <= x && x <= 55 && 65 <= y && y <= 95) {
			return true;
		}
		return false;
	}

	private boolean klikBack(int x, int y) {
		if (15 <= x && x <= 105 && 520 <= y && y <= 580) {
			return true;
		}
		return false;
	}

	private boolean klikNext(int x, int y) {
		if (695 <= x && x <= 785 && 520 <= y && y <= 580) {
			return true;
		}
		return false;
	}

	protected void onMousePressed(int x, int y, MouseEvent detail) {
		// The four click regions do not overlap, so one click triggers at most one action; a click
		// at (700, 550), for example, falls only inside klikNext.
		if (detail.getButton() == MouseEvent.BUTTON1) {
			if (klikHudba(x, y)) {
				prepinacHudby.prepniHudbu(!prepinacHudby.jeHudba());
			}
			if (klikSpet(x, y)) {
				stop();
				Bang.ukazHlavneMenu();
			}
			if (klikBack(x, y)) {
				stranaBack();
			}
			if (klikNext(x, y)) {
				stranaNext();
			}
		}
	}
}
