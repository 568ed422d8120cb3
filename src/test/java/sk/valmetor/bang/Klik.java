package sk.valmetor.bang;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Clicks as the window would deliver them, for the screens' own onMousePressed.
 */
class Klik {

	private static final JPanel zdroj = new JPanel();

	static MouseEvent lavy(int x, int y) {
		return new MouseEvent(zdroj, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	static MouseEvent pravy(int x, int y) {
		return new MouseEvent(zdroj, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON3);
	}
}
