/*
 * Exercises Liste, a nested list of typed atoms. It is built with lPut (append), fPut (prepend),
 * and itemPut and itemRemplace at zero-based indexes, then trimmed with butFirst, butLast and
 * butItem, which change the list in place and can be chained. Typed values are read back and
 * equality is checked, where integers and decimals compare by value. Each listed misuse of an
 * empty list must raise a ListException whose text is checked exactly. An atom used as a list
 * answers -1 or null instead.
 */
package Listes;

import static org.junit.Assert.*;

import org.junit.Test;

public class ListeTest {

	@Test
	public void construireEtModifier() throws ListException {
		Liste l = new Liste(new int[] {1});
		Liste m = new Liste(new double[] {2.0});
		m.lPut("a");
		l.lPut(m);
		l.lPut(true);
		assertEquals("[1, [2.0, a], true]", l.toString());
		m.lPut(9);                               // l garde sa propre copie de m
		assertEquals("[1, [2.0, a], true]", l.toString());
		l.fPut("z");
		l.fPut(0.5);
		// Inserts at index 1 and shifts the rest right: [0.5, z, ...] becomes [0.5, 7, z, ...];
		// index 5 then places false just before true.
		l.itemPut(7, 1);
		l.itemPut(false, 5);
		assertEquals("[0.5, 7, z, 1, [2.0, a], false, true]", l.toString());
		l.itemRemplace("y", 0);
		l.itemRemplace(new Liste(new boolean[] {true}), 4);
		// From [y, 7, z, 1, [true], false, true], this drops y, then true, then z, which is at
		// index 1 of what remains.
		l.butFirst().butLast().butItem(1);
		assertEquals("[7, 1, [true], false]", l.toString());
		// The clone is independent: sentence adds b and c to it as separate items, not as a
		// sublist, and l keeps its four items.
		Liste copie = l.cloner();
		copie.sentence(new Liste(new String[] {"b", "c"}));
		assertEquals("[7, 1, [true], false, b, c]", copie.toString());
		assertEquals(4, l.count());
	}

	@Test
	public void lireEtComparer() throws ListException {
		Liste l = new Liste(new int[] {3, 4});
		l.lPut(2.5);
		l.lPut("mot");
		l.lPut(false);
		assertEquals(3, l.first().valEntier());
		assertFalse(l.last().valBool());
		assertEquals(2.5, l.item(2).valDecimale(), 1e-9);
		// The decimal 2.5 read as an integer gives 3, not 2.
		assertEquals(3, l.item(2).valEntier());
		assertEquals("mot", l.item(3).valChaine());
		assertEquals(4.0, l.item(1).valDecimale(), 1e-9);
		assertTrue(l.first().entierP() && l.first().nombreP());
		assertTrue(l.item(2).decimalP() && l.item(2).nombreP());
		assertTrue(l.item(3).chaineP() && !l.item(3).nombreP());
		assertTrue(l.last().booleenP() && l.listeP());
		assertEquals(5, l.count());
		assertFalse(l.emptyP());
		assertTrue(new Liste().emptyP());
		assertTrue(l.memberP(3.0) && l.memberP(4) && l.memberP("mot") && l.memberP(false));
		// The string "3" does not match the number 3.
		assertFalse(l.memberP("3") || l.memberP(true));
		assertTrue(new Entier(3).equals(new Decimal(3.0)));
		assertTrue(l.first().equals(3.0) && l.item(3).equals("mot") && l.last().equals(false));
		assertFalse(l.first().equals("3"));
		Liste pareille = new Liste(new double[] {3, 4});
		pareille.lPut("mot");
		// At this point pareille still lacks 2.5 and false; once both are added in place, the
		// lists are equal even though 3 and 4 are decimals here and integers in l.
		assertFalse(l.equals(pareille));
		pareille.itemPut(2.5, 2);
		pareille.lPut(false);
		assertTrue(l.equals(pareille));
	}

	@Test
	public void erreursEtAtomes() {
		Liste vide = new Liste();
		String[] attendus = {
			"Tentative de lire le premier élément d'une liste vide!",
			"Tentative de lire le dernier élément d'une liste vide!",
			"La liste n'a pas de premier élément, elle est vide!",
			"La liste n'a pas de dernier élément, elle est vide!",
			"Tentative de lire à un indice inexistant!",
			"Tentative de suppression à un indice inexistant!",
			"itemPut ne peut ajouter à l'indice 1",
			"itemRemplace ne peut remplacer à l'indice 0",
			"itemRemplace ne peut remplacer à l'indice -1" };
		// Each case must throw; fail raises an AssertionError, which the ListException catch does
		// not swallow.
		for (int i = 0; i < attendus.length; i++) {
			try {
				switch (i) {
					case 0: vide.first(); break;
					case 1: vide.last(); break;
					case 2: vide.butFirst(); break;
					case 3: vide.butLast(); break;
					case 4: vide.item(0); break;
					case 5: vide.butItem(0); break;
					case 6: vide.itemPut("a", 1); break;
					case 7: vide.itemRemplace(1, 0); break;
					case 8: vide.itemRemplace(new Liste(), -1); break;
				}
				fail("pas de ListException pour " + attendus[i]);
			} catch (ListException e) {
				assertEquals(attendus[i], e.toString());
			}
		}
		// un atome là où une liste est attendue
		Liste atome = new Chaine("a");
		// An atom that is not a list reports a count of -1, returns null from first and item, and
		// ignores lPut without throwing.
		assertEquals(-1, atome.count());
		try {
			assertNull(atome.first());
			assertNull(atome.item(0));
			atome.lPut(1);
			assertEquals(-1, atome.count());
		} catch (ListException e) {
			fail(e.toString());
		}
	}
}
