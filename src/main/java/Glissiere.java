/*
 * Builds a labelled slider paired with a Champ text field, where the JSlider works on integers
 * equal to the shown value times 10^nbDec. Moving the slider runs stateChanged, which writes the
 * scaled-down value into the field. Pressing Enter in the field goes through Champ to setValue,
 * which moves the slider. getFacteur, getMin and getMax give Champ the scale and the integer
 * bounds it clamps against.
 */
import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Glissiere extends JPanel implements ChangeListener {
	JTextField textField;
	JSlider laRegle;
	int nbDec; 
	int facteur; // 10^nbDec
	int maximum; // Maximum de la glissière multiplié par le facteur
	int minimum; // idem mais pour le minimum
	
	public Glissiere(String legende, double min, double max, double valInit, int nbDec)   {
	    
		
		// A negative count is treated as zero, so facteur is 1 and values are whole numbers.
		if (nbDec<0) nbDec=0;
		this.nbDec=nbDec;
		facteur=(int)Math.pow(10,nbDec);
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
        JLabel sliderLabel = new JLabel( legende+": ", JLabel.CENTER );
        sliderLabel.setAlignmentX( Component.CENTER_ALIGNMENT );
      	textField=new Champ(this);
      	textField.setColumns( 10 );
	    textField.setEnabled(true);
	   	textField.setDisabledTextColor(Color.black);
    	
    	// Casts truncate toward zero; e.g. nbDec 1, max 2.57 gives maximum 25. The product is
    	// taken on the decimal value, so 0.29 with nbDec 2 gives 29 and not 28.
    	minimum=(int)BigDecimal.valueOf(min).multiply(BigDecimal.valueOf(facteur)).doubleValue();
    	maximum=(int)BigDecimal.valueOf(max).multiply(BigDecimal.valueOf(facteur)).doubleValue();
    	int posDebut=(int)BigDecimal.valueOf(valInit).multiply(BigDecimal.valueOf(facteur)).doubleValue();
    	// Bounds and start are rebuilt from the truncated integers so that the labels and text
    	// show what the slider can actually reach; e.g. max 2.57 with nbDec 1 is shown as 2.5.
    	min=(double)minimum/(double)facteur;
    	max=(double)maximum/(double)facteur;
    	valInit=(double)posDebut/(double)facteur;
    	if (nbDec>0) {textField.setText(""+valInit);}
    	else {textField.setText(""+posDebut);}
    
        // The slider's model rejects a minimum above the maximum, or a start outside them, with
        // IllegalArgumentException.
        laRegle=new JSlider(JSlider.HORIZONTAL,minimum,maximum,posDebut);
        laRegle.addChangeListener(this);
        // A spacing equal to the whole range puts major ticks only at the two ends, matching the
        // two labels below.
        laRegle.setMajorTickSpacing( maximum-minimum);
        laRegle.setPaintTicks( true );
        Hashtable labelTable = new Hashtable();
        if (nbDec==0) {
        	labelTable.put( new Integer( minimum), new JLabel(""+(int)(min)));
	        labelTable.put( new Integer( maximum), new JLabel(""+(int)(max)));
        }
        else {
        labelTable.put( new Integer( minimum), new JLabel(""+min));
        labelTable.put( new Integer( maximum), new JLabel(""+max));
        }
        laRegle.setLabelTable( labelTable );
        laRegle.setPaintLabels( true );
        laRegle.setBorder( BorderFactory.createEmptyBorder( 0, 0, 10, 0 ) );
        JPanel labelAndTextField=new JPanel();
        labelAndTextField.add(sliderLabel);
        labelAndTextField.add(textField);
        add( labelAndTextField);  
        add( laRegle );
        
  		setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

	}
	
	public double getValue() {
		return (double)laRegle.getValue()/facteur; // Va chercher la valeur affichée par la glissière
	}
	
	public void setValue(double d) {
		// Rounds to the nearest step, so 2.46 with facteur 10 becomes 25.
		int val = (int) Math.round(d*facteur);
		System.out.println(val);
		// Moving the slider fires stateChanged, which already writes the text; the line after
		// writes the same text again.
		laRegle.setValue(val);
		if (nbDec>0) textField.setText(""+(double)val/(double)facteur);
		else {System.out.println(val);textField.setText(""+val);}
	}
	
	public JSlider getSlider() {
	    return laRegle;
	}
	
	public int getDecimales() {
		return nbDec;
	}
	
	public int getFacteur() {
		return facteur;
	}
	
	/**
	 * Returned in scaled integer units, not in displayed units.
	 */
	public int getMax() {
		return maximum;
	}
	
	
	public int getMin() {
		return minimum;
	}
	
	// Ce qui se passe quand on déplace la glissière
    public void stateChanged(ChangeEvent e) {
    	JSlider source = (JSlider)e.getSource();
    	int val=source.getValue();
    	if (nbDec>0) textField.setText(""+(double)val/(double)facteur); 
    	else textField.setText(""+val);
    }
}
