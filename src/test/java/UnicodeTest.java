import static org.junit.Assert.*;

import org.junit.Test;

public class UnicodeTest {

	@Test
	public void codesDAccents() {
		assertEquals("télé", Unicode.coder("t#eaigl#eaig"));
		assertEquals("À Ç ô ü î è", Unicode.coder("#Agra #Cced #ocir #utre #icir #egra"));
		// code inconnu : la lettre seule ; lettre sans accent : rien
		assertEquals("e-", Unicode.coder("#exyz#zaig-"));
	}
}
