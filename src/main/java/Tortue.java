import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Turtle drawing on a FeuilleADessin. Fields x and y are screen pixels; the public methods use
 * turtle coordinates with origin (xDebut, yDebut) and y pointing up.
 */
public class Tortue {

    private double xDebut=300;
    private double yDebut=200;
    /**
     * angle is in degrees from north, growing clockwise.
     */
    private double x, y, angle;
    private boolean crayonBaisse;
	private Color couleur;
	private double epaisseur;
	private FeuilleADessin figure;
	private Color couleurRemplissage;
    private ArrayList sommetsRemplissage=new ArrayList();
    private boolean remplir=false;
	
   	public Tortue(FeuilleADessin feuille) {  
	  figure  = feuille;
      init();
   }
   
   public void init() {
     couleur=Color.black;
     couleurRemplissage=Color.black;
	 epaisseur=1.0; 
  	        x = xDebut;
  	        y = yDebut;
  		    angle = 0.0;
  		    crayonBaisse = true;
   }

   
   /**
    * Fill vertices are recorded even with the pen up; the first call after debutRemplir also
    * stores the starting point.
    */
   private void trace(double xN, double yN) {
     // mémorisation de figure
         if (remplir) {
         if (sommetsRemplissage.size()==0) sommetsRemplissage.add(new Point2D.Double(x,y));
         sommetsRemplissage.add(new Point2D.Double(xN,yN));
         } 
        if (crayonBaisse) {
	        Graphics2D g2D = figure.gTampon;
	        g2D.setPaint(couleur);
	        g2D.setStroke( new BasicStroke( (float)epaisseur ) );
	        g2D.draw( new Line2D.Double( x, y, xN, yN) );
	        figure.repaint();
	    }
    }
   /**
    * These helpers take degrees.
    */
   private double sin(double angle) {
  		return Math.sin(angle*Math.PI/180.);
   }
   private double cos(double angle) {
  		return Math.cos(angle*Math.PI/180.);
   }
            
   public void avance(double d) {
            double xN,yN;
            // Angle 0 moves up the screen, 90 moves right; e.g. angle 90, d 10 adds 10 to x and
            // leaves y.
            xN = x + d*sin(angle);
            yN = y - d*cos(angle);
            trace(xN, yN);
            x = xN;
            y = yN;
        }
        
   // synonyme de avance
   public void av(double d) {
            avance(d);
        }
        
   public void droite(double angle) {
            this.angle += angle;
   }
   
   // synonyme de droite
   public void dr(double angle) {
            droite(angle);
   }
            
   public void gauche(double angle) {
            this.angle -= angle;
   }
   // synonyme de gauche
   public void ga(double angle) {
            this.angle -= angle;
   }

   /**
    * Returns to the origin, drawing a line if the pen is down; the heading is kept.
    */
   public void maison() {
            trace(xDebut, yDebut);
            x = xDebut;
            y = yDebut;
   }
            
   public double getAngle() {
            return angle;
   }
   public void setAngle(double d) {
            angle=d;
   }

   public double getX() {
       return x-xDebut;	
   }
       
   /**
    * Moves without drawing or recording a fill vertex.
    */
   public void setX(double x) {
      this.x = x+xDebut;
   }

   public double getY() {
       return yDebut-y;	
   }
       
   public void setY(double y) {
      this.y = yDebut-y;
   }
        
   public void baisseCrayon() {
       crayonBaisse = true;
   }
   
   // synonyme de baisseCrayon
   public void bC() {
       baisseCrayon();
   }
   
   public void leveCrayon() {
       crayonBaisse = false;
   }   
   // synonyme de leveCrayon()
   public void lC() {
       leveCrayon();
   }
   /**
    * Draws from the current position before updating it, so the move leaves a line when the pen is
    * down.
    */
   public void setPos(double x, double y) {
        // avant :
        trace(x+xDebut, yDebut-y);
                
        // maintenant :
        this.x = x+xDebut;
        this.y = yDebut-y;
   }
   public void setColor(Color c) {
        couleur = c;
   }
   public Color getColor() {
      return couleur;
   }
   public void setEpaisseur(double ep) {
	  epaisseur=ep;
   }
   public double getEpaisseur() {
   	return epaisseur;
   }
   

// REND L'ANGLE EN DEGRES DE LA DIRECTION (PAR RAPPORT AU NORD, SENS
// DES AIGUILLES D'UNE MONTRE) QU'IL FAUDRAIT PRENDRE POUR SE RENDRE
// DE LA POSITION ACTUELLE AU POINT DE COORDONNÉES (x,y)
// 0 SI LE POINT EST DIRECTEMENT AU NORD
// 180 SI LE POINT EST DIRECTEMENT AU SUD
// 90 SI LE POINT EST DIRECTEMENT A L'EST
// atan2(delta_y,delta_x) REND DE -PI A PI ALORS ON CONVERTIT
public double vers(double x,double y) {
	// East gives 90-0 = 90, north gives 90-90 = 0; results range from -90 to 270.
	return 90.-Math.atan2(y-getY(),x-getX())*180./Math.PI;
}

/**
 * Changing the origin does not move the turtle on screen, so getX and getY change.
 */
public void setxDebut(double x) {
 xDebut=x;	
}

public void setyDebut(double y) {
  yDebut=y;	
}

public double getxDebut() {
	return xDebut;
}

public double getyDebut() {
 return yDebut;	
}

// Conversions abscisses et ordonnées avec
// les coordonnées de la tortue
public double xEcranVersTortue(double u) {
 return u-xDebut;	
}

public double yEcranVersTortue(double v) {
 return yDebut-v;	
}

public double xTortueVersEcran(double u) {
 return u+xDebut;	
}

public double yTortueVersEcran(double v) {
 return yDebut-v;	
}

// Ecrit le texte TEXTE sur le dessin
// en partant du point dont les coordonnés sont
// données par X,Y dans les coordonnées de la Tortue
public void ecrire(double u, double v, String texte) {
	        Graphics2D g2D = figure.gTampon;
	        g2D.setPaint(couleur);
	       	// (u,v) is the baseline start of the text, truncated to whole pixels; the pen color is
	       	// used.
	       	g2D.drawString(texte, (int)(u+xDebut),(int)(yDebut-v));
	        figure.repaint();
}

// n est la taille du texte (uniquement pourle texte qui sera écrit par ecrire)
public void tailleTexte(int n) {
	// Sizes of zero or less are ignored; the size stays on the shared buffer graphics for all
	// later text.
	if (n<=0) return;
	        Graphics2D g2D = figure.gTampon;
            Font ancienne = g2D.getFont();
          	Font nouvelle=ancienne.deriveFont((float)n);
          	g2D.setFont(nouvelle);
}

// Donne la hauteur du texte en pixel (en fonction de la taille actuellement choisie)
public int hauteurTexte() {
            Graphics2D g2D = figure.gTampon;
          	FontMetrics metric=figure.gTampon.getFontMetrics(g2D.getFont());
		    return metric.getHeight();          
}

// Donne la longueur du texte en pixel (en fonction de la taille actuellement choisie)
public int longueurTexte(String ch) {
	if (ch==null) return 0;
            Graphics2D g2D = figure.gTampon;
          	FontMetrics metric=figure.gTampon.getFontMetrics(g2D.getFont());
		    return metric.stringWidth(ch);          
}
public Color getColorFill() {
      return couleurRemplissage;
}

public void setColorFill(Color c) {
        couleurRemplissage = c;
}

public void setColorFill(int r,int g, int b) {
        couleurRemplissage = new Color(r,g,b);
}

/**
 * Starts recording the vertices of the path traced by trace and segment.
 */
public void debutRemplir() {
   remplir=true;
   sommetsRemplissage.clear();
}

public void finRemplir() {
   remplir=false;
   // génère le polygone
   GeneralPath polygone=new GeneralPath(0,sommetsRemplissage.size());
   // At least one vertex must have been recorded since debutRemplir, otherwise get(0) throws.
   Point2D.Double pt=(Point2D.Double) sommetsRemplissage.get(0);
   polygone.moveTo((float)pt.x,(float)pt.y);
   for (int i=1;i<sommetsRemplissage.size();i++) {
   	pt=(Point2D.Double) sommetsRemplissage.get(i);
   	polygone.lineTo((float)pt.x,(float)pt.y);
   }
   polygone.closePath();
   // remplir le polygone avec la couleur sélectionnée
   Graphics2D g2D = figure.gTampon;
   g2D.setPaint(couleurRemplissage);
   // The fill is painted over lines already drawn along the path.
   g2D.fill(polygone);
   figure.repaint();
   
   sommetsRemplissage.clear();
}

// Trace un segment défini en coordonnées de la tortue
public void segment(double x1,double y1, double x2, double y2) {
                    // Draws whatever the pen state and leaves the turtle where it is.
                    x1+=xDebut;
	                x2+=xDebut;
                    y1=yDebut-y1;
                    y2=yDebut-y2;
         if (remplir) {
         if (sommetsRemplissage.size()==0) sommetsRemplissage.add(new Point2D.Double(x1,y1));
         sommetsRemplissage.add(new Point2D.Double(x2,y2));
         } 
	        Graphics2D g2D = figure.gTampon;
	        g2D.setPaint(couleur);
	        g2D.setStroke( new BasicStroke( (float)epaisseur ) );
	        g2D.draw( new Line2D.Double( x1, y1, x2, y2) );
	        figure.repaint();
}
// Trace un rectangle défini en coordonnées de la tortue
public void rectangle(double x,double y, double base, double hauteur) {
                    x+=xDebut;
	                y=yDebut-y;
	        Graphics2D g2D = figure.gTampon;
	        g2D.setPaint(couleur);
	        g2D.setStroke( new BasicStroke( (float)epaisseur ) ); 
	        // The rectangle extends right and down on screen from its top-left corner.
	        g2D.draw( new Rectangle2D.Double( x, y, base, hauteur) );
	        figure.repaint();
}

// Trace une ellipse (y compris circonférence)
// définie en coordonnées de la Tortue (x,y sont
// les coordonnées du point en haut à gauche du rectangle
// englobant l'ellipse)
public void ellipse(double x,double y, double base, double hauteur) {
                    x+=xDebut;
	                y=yDebut-y;
	        Graphics2D g2D = figure.gTampon;
	        g2D.setPaint(couleur);
	        g2D.setStroke( new BasicStroke( (float) epaisseur ) );
	        g2D.draw( new Ellipse2D.Double( x, y, base, hauteur) );
	        figure.repaint();
}

// Trace un cercle (y compris circonférence)
// défini en coordonnées de la Tortue avec cx,cy le centre
// du cercle et rayon son rayon.
public void cercle(double cx, double cy,double rayon) {
	// With y pointing up, the top-left corner of the bounding box is (cx-r, cy+r).
	ellipse(cx-rayon,cy+rayon,2*rayon,2*rayon);
}

// Trace un arc (portion) de cercle
// définie en coordonnées de la Tortue et angles en degrés
// par rapport au Nord (aiguille d'une montre)
 public void arc(double cx, double cy, double rayon, double angleDeb,
 double angleFin) {
                    cx+=xDebut;
	                cy=yDebut-cy;
	                // Converts north-clockwise degrees to Arc2D's east-counterclockwise ones; e.g.
	                // 0 to 90 gives start 90, extent -90, a clockwise quarter from north to east.
	                angleDeb=90.-angleDeb;
	                angleFin=90.-angleFin;
	        Graphics2D g2D = figure.gTampon;
	        g2D.setPaint(couleur);
	        g2D.setStroke( new BasicStroke( (float) epaisseur ) );

	                    // Arc2D attend un angle de départ et une étendue
	                    g2D.draw( new Arc2D.Double( cx-rayon, cy-rayon,
                                                    2*rayon, 2*rayon,
                                                    angleDeb,angleFin-angleDeb,Arc2D.OPEN ) );
	        figure.repaint();
}

// Trace un rectangle (y compris bord du rectangle)
// défini en coordonnées de la Tortue
// donc (x,y) est le point en haut à gauche du rectangle
// base est la longueur du rectangle et hauteur sa hauteur
public void rectanglePlein(double x,double y, double base, double hauteur) {
                    x+=xDebut;
	                y=yDebut-y;
                    Graphics2D g2D = figure.gTampon;
                    // Filled shapes use the fill color and draw no outline.
                    g2D.setPaint(couleurRemplissage);
                    g2D.fill( new Rectangle2D.Double( x, y, base, hauteur));
              	    figure.repaint();
}

// Trace une ellipse (y compris circonférence)
// définie en coordonnées de la Tortue (x,y sont
// les coordonnées du point en haut à gauche du rectangle
// englobant l'ellipse et se remplit avec la couleur de remplissage)
public void ellipsePleine(double x,double y, double base, double hauteur) {
                    x+=xDebut;
	                y=yDebut-y;
                    Graphics2D g2D = figure.gTampon;
                    g2D.setPaint(couleurRemplissage);
                    g2D.fill( new Ellipse2D.Double( x, y, base, hauteur));
              	    figure.repaint();
}

// Trace un cercle (y compris circonférence)
// défini en coordonnées de la Tortue avec cx,cy le centre
// du cercle et rayon son rayon.
// le remplissage se fait avec la couleur de remplissage
public void disque(double cx, double cy,double rayon) {
	ellipsePleine(cx-rayon,cy+rayon,2*rayon,2*rayon);
}

//RENVOIE LA COULEUR DU POINT DE COORDONNEES X,Y (EN COORDONNEES DE LA TORTUE) 
    public Color getRGB(double x,double y) {
    	// Coordinates are rounded to the nearest pixel.
    	return figure.getRGB((int)Math.round(x+xDebut),(int)Math.round(yDebut-y));
    }
//FIXE LA COULEUR DU POINT DE COORDONNEES X,Y (EN COORDONNEES DE LA TORTUE)
    public void setRGB(double x,double y, Color c) {
    	figure.setRGB((int)Math.round(x+xDebut),(int)Math.round(yDebut-y),c);
    }

    public void setRGB(double x,double y) {
    	figure.setRGB((int)Math.round(x+xDebut),(int)Math.round(yDebut-y),couleur);
    }

    
    public void setRGB(double x,double y,int r, int g, int b) {
    	figure.setRGB((int)Math.round(x+xDebut),(int)Math.round(yDebut-y),r,g,b);
    }
    
    // COPIE UNE IMAGE SUR LE DESSIN
    public void afficherImage(BufferedImage img,double x,double y,double lx,double ly) {
      if (img==null) return;
	  // The top-left corner is clamped to the buffer; the image is scaled to lx by ly pixels.
	  x=Math.round(x+xDebut);
	  x=Math.max(x,0);
	  x=Math.min(x, figure.getTailleImage());
	  y=Math.round(yDebut-y);
	  y=Math.max(y,0);
	  y=Math.min(y, figure.getTailleImage());
      Graphics2D g2 = figure.gTampon;
	  g2.setPaint(Color.white);
	  g2.drawImage(img,(int)x,(int)y,(int)Math.round(lx),(int)Math.round(ly),null);
	  figure.repaint();
	  
    }
    
     // SAUVE UNE PORTION D'IMAGE SUR LE DISQUE DUR
     // NOMFICHIER DEFINI SANS EXTENSION
	 public void sauverImage(String nomFichier,double x,double y,double lx,double ly) {
	 BufferedImage imag = figure.imgTampon;
      // utilise comme point de selection le coin en haut a gauche
	  x=Math.round(x+xDebut);
	  x=Math.max(x,0);
	  x=Math.min(x, figure.getTailleImage());
	  y=Math.round(yDebut-y);
	  y=Math.max(y,0);
	  y=Math.min(y, figure.getTailleImage());
      // The .png extension is always added.
      File fichier = new File(nomFichier+".png");
      try {
      	
 		BufferedImage img = imag.getSubimage((int)x,(int)y,(int)Math.round(lx),(int)Math.round(ly));
        ImageIO.write(img, "png", fichier);
      } catch (IOException e) {
      	System.out.println("Problèmes en enregistrant "+fichier);
      }
	 }
	 
	 public BufferedImage copierImage(double x,double y,double lx,double ly) {
	 	 BufferedImage imag = figure.imgTampon;
	  x=Math.round(x+xDebut);
	  x=Math.max(x,0);
	  x=Math.min(x, figure.getTailleImage());
	  y=Math.round(yDebut-y);
	  y=Math.max(y,0);
	  y=Math.min(y, figure.getTailleImage());
      try {
 		// The copy shares pixels with the buffer, so later drawing changes it too; null is
 		// returned when getSubimage rejects the region.
 		return imag.getSubimage((int)x,(int)y,(int)Math.round(lx),(int)Math.round(ly));
      } catch (Exception e) 
	  {return null;}
	}


}
