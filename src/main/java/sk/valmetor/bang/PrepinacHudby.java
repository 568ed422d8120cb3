/*
 * A button turtle that shows and toggles the shared music in Bang.hudba, choosing its on or off
 * image from whether that music is playing.
 */
package sk.valmetor.bang;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Turtle;

public class PrepinacHudby extends Turtle {

	public boolean jeHudba() {
		return Bang.hudba.isPlaying();
	}

	public void aktualizuj() {
		if (jeHudba())
			setShape(new ImageShape("buttons", "buttonHudbaZapnuta.png"));
		else
			setShape(new ImageShape("buttons", "buttonHudbaVypnuta.png"));
	}

	public void prepniHudbu(boolean jeHudba) {
		if (jeHudba)
			Bang.hudba.playInLoop();
		else
			Bang.hudba.stop();
		aktualizuj();
	}

}
