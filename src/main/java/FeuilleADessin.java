import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Drawing goes to imgTampon through gTampon; both are assigned from outside and must be set before
 * any drawing call.
 */
public class FeuilleADessin extends JComponent {
	public BufferedImage imgTampon; // image virtuelle sur laquelle se déroule le dessin
    public Graphics2D gTampon; 
    private boolean first=true;
    /**
     * Bounds checks and clearing assume the buffer is a square of this size.
     */
    private int tailleImage=2048;
 
    // efface la zone de dessin (en blanc) et déclenche son réaffichage
    public void effacer() {
		gTampon.setPaint( Color.white );
		gTampon.fillRect( 0, 0, tailleImage, tailleImage);
		repaint(); 
    }
    
     // on ne fait rien
    public boolean macP() {
    	return false;
    }	
        
    // Réaffichage de la zone de dessin
    public void paintComponent(Graphics g) {
     // On efface le contenu
       super.paintComponent(g);
       if (imgTampon!=null) g.drawImage(imgTampon,0,0,this);

    }
    
    // On force la mise à jour de l'affichage.
    public void miseAJour() {
      // Draws the buffer straight onto the screen instead of waiting for repaint.
      Graphics g = getGraphics();
      g.drawImage(imgTampon,0,0,this);
    }
    
    // RENVOIE LA COULEUR DU POINT DE COORDONNEES x,y
    public Color getRGB(int x, int y) {
    	// Outside the buffer, reads give opaque black and writes are ignored.
    	if ((x<0) || (y<0) ||(x>=tailleImage)||(y>=tailleImage)) return new Color(0);
    	int n=imgTampon.getRGB(x,y);	
    	return new Color(n);
    }
    
    // FIXE LA COULEUR DU POINT DE COORDONNEES x,y
    public void setRGB(int x, int y, Color c) {
    	if ((x<0) || (y<0) ||(x>=tailleImage)||(y>=tailleImage)) return;
        imgTampon.setRGB(x,y,c.getRGB());
    }
    
    public void setRGB(int x, int y, int r, int g, int b) {
    	if ((x<0) || (y<0) ||(x>=tailleImage)||(y>=tailleImage)) return;
    	Color c = new Color(r,g,b);
        imgTampon.setRGB(x,y,c.getRGB());
    }  

	public int getTailleImage() {
	  return tailleImage;
	}
}
