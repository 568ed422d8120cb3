/*
 * A 600 by 100 text console centred near the top of the board. It prints the queued static lines
 * of textKonzoly at positions supplied by SpravcaHry and then empties the queue, or it clears
 * itself and stamps a victory picture. Callers fill textKonzoly before each vypisKonzolu call.
 */
package sk.valmetor.bang;

import java.awt.Font;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

public class Konzola extends Pane {

	public static List<String> textKonzoly = new ArrayList<>();

	public Konzola() {
		this.setBorderWidth(0);
		this.setTransparentBackground(true);
		this.setWidth(600);
		this.setHeight(100);
		this.setCenter(300, 50);
		this.setPosition(400, 50);
	}

	/**
	 * metóda vypíše textKonzoly do textovej konzoly; ak je riadkov príliš veľa,
	 * vypíše prvých sedem a upozornenie, potom text vyprázdni
	 */
	public void vypisKonzolu() {
		List<Point> poloha = SpravcaHry.zoznamPolohTextovKonzoly();
		this.clear();
		Turtle kreslic = new Turtle();
		this.add(kreslic);
		kreslic.setPosition(300, 15);
		// This draws the vertical divider at x 300 from y 15 to 85 while the pen is still down.
		// penUp afterwards keeps the text moves from drawing.
		kreslic.moveTo(300, 85);
		kreslic.penUp();
		kreslic.turn(90);
		kreslic.setFont(new Font(null, Font.ITALIC, 17));
		// Up to eight lines print in full. With nine or more, seven are printed and the notice
		// takes the eighth slot, so poloha must hold at least eight points.
		if (textKonzoly.size() < 9) {
			for (int i = 0; i < textKonzoly.size(); i++) {
				kreslic.setPosition(poloha.get(i));
				kreslic.print(textKonzoly.get(i));
			}
		} else {
			for (int i = 0; i < 7; i++) {
				kreslic.setPosition(poloha.get(i));
				kreslic.print(textKonzoly.get(i));
			}
			kreslic.setPosition(poloha.get(7));
			kreslic.print("...ešte pár krokov a koniec ťahu.");
		}
		this.remove(kreslic);
		// A new list replaces the old one, so the next batch starts at the first position. Lines
		// past the seventh of a long batch are dropped.
		textKonzoly = new ArrayList<>();

	}

	/**
	 * Funkcia podľa názvu vyhrávajúcej frakcie vykreslí obrázok daného víťazstva.
	 */
	public void ktoVyhral(String vitaz) {
		this.clear();
		Turtle kreslic = new Turtle();
		this.add(kreslic);
		kreslic.center();
		switch (vitaz) {
		case "serif":
			kreslic.setShape(new ImageShape("obrazky", "vyhraSerif.png"));
			break;
		case "banditi":
			kreslic.setShape(new ImageShape("obrazky", "vyhraBanditi.png"));
			break;
		case "odpadlik":
			kreslic.setShape(new ImageShape("obrazky", "vyhraOdpadlik.png"));
			break;
		}
		kreslic.stamp();
		this.remove(kreslic);
	}

}
