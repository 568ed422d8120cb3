/*
 * A card turtle that holds a function name for the game rules and an image file name; setting the
 * image name also loads that file from the "karty" folder as the turtle's shape.
 */
package sk.valmetor.bang;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Turtle;

public class Karta extends Turtle {

	private String funkcia;
	private String adresaKarty;

	public String getFunkcia() {
		return this.funkcia;
	}

	public void setFunkcia(String funkcia) {
		this.funkcia = funkcia;
	}

	public void setAdresaKarty(String adresaKarty) {
		this.adresaKarty = adresaKarty;
		this.setShape(new ImageShape("karty", this.adresaKarty));
	}

	/**
	 * Zisti či sa klikol na kartu
	 */
	public boolean klikloSaNaMna(double x, double y) {
		// The hit box is 64 by 100 around the card's position, edges included. For example, a card
		// at (100, 60) answers true for x from 68 to 132 and y from 10 to 110.
		if (this.getX() - 32 <= x && x <= this.getX() + 32 && this.getY() - 50 <= y && y <= this.getY() + 50) {
			return true;
		}
		return false;
	}

}
