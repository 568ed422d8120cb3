/*
 * Main menu on an 800x600 pane. A throwaway turtle stamps the background, the logo and four
 * buttons, then a music toggle and a clickable name image are added. Left clicks are matched
 * against fixed rectangles that lead to Bang's screen switches, the music toggle, the name image
 * swap or exit.
 */
package sk.valmetor.bang;

import java.awt.event.MouseEvent;

import sk.upjs.jpaz2.ImageShape;
import sk.upjs.jpaz2.Pane;
import sk.upjs.jpaz2.Turtle;

public class HlavneMenu extends Pane {
	
	private PrepinacHudby prepinacHudby;
	private Turtle meno;
	private boolean maleMeno;
	
	public HlavneMenu() {
		super(800, 600);
		nastavMenu();
	}
	
	private void nastavMenu() {
		setBorderWidth(0);
		
		Turtle kreslic = new Turtle();
		add(kreslic);
		
		kreslic.center();
		kreslic.setShape(new ImageShape("obrazky", "plochaMenu.jpg"));
		kreslic.stamp();
		
		// Buttons are centered at x 400 and at y 225, 325, 425 and 525. Each klik method below
		// tests a 300x70 box around one center, for example 250..550 by 190..260 for y 225.
		kreslic.setPosition(400, 100);
		kreslic.setShape(new ImageShape("obrazky", "logoBang.png"));
		kreslic.stamp();
		
		kreslic.setPosition(400, 225);
		kreslic.setShape(new ImageShape("buttons", "buttonNovaHra.png"));
		kreslic.stamp();
		
		kreslic.setPosition(400, 325);
		kreslic.setShape(new ImageShape("buttons", "buttonNacitatHru.png"));
		kreslic.stamp();
		
		kreslic.setPosition(400, 425);
		kreslic.setShape(new ImageShape("buttons", "buttonPravidla.png"));
		kreslic.stamp();
		
		kreslic.setPosition(400, 525);
		kreslic.setShape(new ImageShape("buttons", "buttonKoniec.png"));
		kreslic.stamp();
		
		// Removing the turtle keeps the stamped images but leaves no turtle to move.
		remove(kreslic);
		
		prepinacHudby = new PrepinacHudby();
		add(prepinacHudby);
		prepinacHudby.setPosition(30, 35);

		meno = new Turtle();
		add(meno);
		meno.setPosition(750, 587);
		meno.setShape(new ImageShape("obrazky", "menoMale.png"));
		// maleMeno records which of the two name images is shown, so a click can swap them.
		maleMeno = true;
	}
	
	public void start() {
		prepinacHudby.aktualizuj();
	}
	
	private boolean klikNovaHra(int x, int y) {
		if( 250 <= x && x <= 550 && 190 <= y && y <= 260 ) return true;
		else return false;
	}
	
	private boolean klikNacitatHru(int x, int y) {
		if( 250 <= x && x <= 550 && 290 <= y && y <= 360 ) return true;
		else return false;		
	}
	
	private boolean klikPravidla(int x, int y) {
		if( 250 <= x && x <= 550 && 390 <= y && y <= 460 ) return true;
		else return false;		
	}
	
	private boolean klikKoniec(int x, int y) {
		if( 250 <= x && x <= 550 && 490 <= y && y <= 560 ) return true;
		else return false;		
	}
	
	private boolean klikHudba(int x, int y) {
		if( 10 <= x && x <= 50 && 10 <= y && y <= 60 ) return true;
		else return false;		
	}
	
	private boolean klikMeno(int x, int y) {
		if( 700 <= x && x <= 800 && 575 <= y && y <= 600 ) return true;
		else return false;		
	}
	
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		// The checks are separate ifs, but no two rectangles overlap, so one press fires at most
		// one action. Loading is offered only when NacitanaHra.ulozenaHra is set.
		if(detail.getButton() == MouseEvent.BUTTON1) {
			if(klikHudba(x, y)) prepinacHudby.prepniHudbu(!prepinacHudby.jeHudba());
			if(klikNovaHra(x, y)) Bang.zacniHru();
			if(klikNacitatHru(x, y) && NacitanaHra.ulozenaHra) Bang.nacitajHru();
			if(klikPravidla(x, y)) Bang.ukazPravidla();
			if(klikMeno(x, y)) {
				if(maleMeno) { 
					meno.setShape(new ImageShape("obrazky", "menoVelke.png"));
					maleMeno = false;
				}
				else { 
					meno.setShape(new ImageShape("obrazky", "menoMale.png"));
					maleMeno = true;
				}
			}
			if(klikKoniec(x, y)) System.exit(0);
		}
	}
	
}
