package sk.valmetor.bang;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import selrofen.Hrac;
import selrofen.Postava;
import sk.upjs.jpaz2.AudioClip;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

/**
 * Brings a game to the table as a player does, and reads what the screens show.
 */
class Stol {

	/**
	 * The screens' music buttons read Bang.hudba, which Bang.main makes.
	 */
	static void hudba() {
		if (Bang.hudba == null) {
			Bang.hudba = new AudioClip("hudba", "GoodBadUgly.wav", true);
		}
	}

	static StyriaHraci novaHra(String post, String charakter) {
		return novaHra(new StyriaHraci(), post, charakter);
	}

	/**
	 * "Nová hra", both pre-game cards, "Ďalej".
	 */
	static StyriaHraci novaHra(StyriaHraci hra, String post, String charakter) {
		hudba();
		hra.start();
		Predohra predohra = (Predohra) hra.getPane(hra.getPaneCount() - 1);
		predohra.onMousePressed(250, 250, Klik.lavy(250, 250));
		predohra.onMousePressed(550, 250, Klik.lavy(550, 250));
		// The cards turned at random; the test picks the role and character it needs.
		Predohra.postavaHraca = post;
		Predohra.charakterHraca = charakter;
		hra.onMousePressed(745, 50, Klik.lavy(745, 50));
		return hra;
	}

	static Karta karta(String funkcia) {
		Karta karta = new Karta();
		karta.setFunkcia(funkcia);
		karta.setAdresaKarty("miniKarta" + funkcia + ".png");
		return karta;
	}

	/**
	 * Gives a seat exactly these cards, taking the old ones off the table.
	 */
	static void ruka(Postava postava, String... funkcie) {
		for (Karta karta : postava.getKartyNaRuke()) {
			if (karta.getPane() != null) {
				karta.getPane().remove(karta);
			}
		}
		postava.getKartyNaRuke().clear();
		for (String funkcia : funkcie) {
			postava.getKartyNaRuke().add(karta(funkcia));
		}
		Hrac.vykresliKarty();
	}

	/**
	 * Left click on the player's first card of this function, where his hand pane shows it.
	 */
	static void vyber(String funkcia) {
		for (Karta karta : SpravcaHry.hrac.getKartyNaRuke()) {
			if (karta.getFunkcia().equals(funkcia)) {
				int x = (int) karta.getX(), y = (int) karta.getY();
				rukaHraca(SpravcaHry.hrac).onMousePressed(x, y, Klik.lavy(x, y));
				return;
			}
		}
	}

	static List<String> funkcie(Postava postava) {
		List<String> funkcie = new ArrayList<>();
		postava.getKartyNaRuke().forEach(karta -> funkcie.add(karta.getFunkcia()));
		return funkcie;
	}

	/**
	 * The cards on the player's hand pane.
	 */
	static Set<Turtle> ukazaneKarty(Hrac hrac) {
		return new HashSet<>(Arrays.asList(rukaHraca(hrac).getTurtles()));
	}

	static HraciaPlocha rukaHraca(Hrac hrac) {
		for (Pane plocha : hrac.getPlocha().getPanes()) {
			if (plocha instanceof HraciaPlocha) {
				return (HraciaPlocha) plocha;
			}
		}
		return null;
	}

	/**
	 * Renders a pane as the window draws it.
	 */
	static BufferedImage obraz(Pane plocha) {
		BufferedImage obraz = new BufferedImage(plocha.getWidth(), plocha.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = obraz.createGraphics();
		g.translate(plocha.getXCenter() - plocha.getX(), plocha.getYCenter() - plocha.getY());
		plocha.paintToPaneGraphics(g);
		g.dispose();
		return obraz;
	}

	static Konzola konzola(Pane hra) {
		Konzola konzola = null;
		for (Pane plocha : hra.getPanes()) {
			if (plocha instanceof Konzola) {
				konzola = (Konzola) plocha;
			}
		}
		return konzola;
	}

	/**
	 * The winner image that the screen's console shows (the test art gives each its own colour),
	 * or null.
	 */
	static String vitaz(Pane hra) {
		switch (obraz(konzola(hra)).getRGB(300, 50) & 0xFFFFFF) {
		case 0xFF0000:
			return "serif";
		case 0x00FF00:
			return "banditi";
		case 0x0000FF:
			return "odpadlik";
		}
		return null;
	}

	/**
	 * The colour of a big card of the test art, where each help card has its own.
	 */
	static int farba(String karta) throws IOException {
		return ImageIO.read(Stol.class.getResource("/karty/" + karta + ".png")).getRGB(95, 150);
	}

	/**
	 * The colour in the middle of the help area, 0 while no help card is shown.
	 */
	static int napoveda() {
		return obraz(HraciaPlocha.helperPlocha).getRGB(400, 300);
	}

	/**
	 * Counts the separate bullets drawn in a seat's life pane (the 100x50 pane on its area).
	 */
	static int naboje(Postava postava) {
		for (Pane plocha : postava.getPlocha().getPanes()) {
			if (plocha.getWidth() == 100 && plocha.getHeight() == 50) {
				BufferedImage obraz = obraz(plocha);
				int naboje = 0;
				boolean predosly = false;
				for (int x = 0; x < obraz.getWidth(); x++) {
					boolean kresleny = false;
					for (int y = 0; y < obraz.getHeight(); y++) {
						kresleny |= (obraz.getRGB(x, y) >>> 24) != 0;
					}
					if (kresleny && !predosly) {
						naboje++;
					}
					predosly = kresleny;
				}
				return naboje;
			}
		}
		return -1;
	}
}
