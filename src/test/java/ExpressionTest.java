/*
 * Checks the formula class through its results alone. A well-formed formula parses with no error,
 * keeps its text, and lists its variables in lower case. eval(x) stores x into X before
 * evaluating. A malformed formula reports the parser's message and the column of the error.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ExpressionTest {

	@Test
	public void formuleCalculeeParJep() {
		Expression e = new Expression("2X + si(x>1, ent(Y), arrondir(y))");
		assertNull(e.erreurParsing());
		assertEquals(0, e.posErreur());
		assertEquals("2X + si(x>1, ent(Y), arrondir(y))", e.chaineOriginale());
		assertEquals(2, e.nbDeVariables());
		String[] noms = e.nomsDesVariables();
		Arrays.sort(noms);
		assertArrayEquals(new String[] {"x", "y"}, noms);
		assertTrue(e.isVar("Y"));
		assertFalse(e.isVar("z"));
		// Names match regardless of case, so setting Y feeds the variable y used in both branches.
		e.valeur("Y", 2.7);
		assertEquals(8.0, e.eval(3), 1e-9);      // 2*3 + ent(2.7)
		assertEquals(4.0, e.eval(0.5), 1e-9);    // 2*0.5 + arrondir(2.7)
		assertEquals(0.5, e.valeurVar("X"), 1e-9);
		e.addVar("y", 1.2);
		e.valeur("x", 2);
		assertEquals(5.0, e.eval(), 1e-9);       // 2*2 + ent(1.2)
		assertEquals(Math.PI, new Expression("pi").eval(), 1e-9);
	}

	@Test
	public void erreurDeSyntaxe() {
		Expression e = new Expression("3+.");
		assertTrue(e.erreurParsing().startsWith("Encountered \".\" at line 1, column 3."));
		// posErreur matches the column in the message: 3, for the dot in "3+.".
		assertEquals(3, e.posErreur());
		assertEquals(0, e.nbDeVariables());
		assertNull(e.nomsDesVariables());
	}
}
