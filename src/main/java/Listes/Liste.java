/*
 * Builds mixed lists whose elements are themselves Liste objects: Entier, Decimal, Chaine and
 * Booleen each wrap one value and set a type code, while a plain Liste (type 5) keeps its elements
 * in a LinkedList. fPut, lPut, itemPut and itemRemplace wrap raw values in new element objects and
 * store clones of Liste arguments. On a non-list element, mutators do nothing and accessors return
 * null or -1, while any val accessor a subclass does not override prints a message and ends the
 * program. Equality compares type code and value, with integers and decimals compared by number.
 */
package Listes;

import java.util.LinkedList;
import java.util.ListIterator;

public class Liste {

	// 1 = entier, 2 = décimal, 3 = chaîne, 4 = booléen, 5 = liste
	protected int type = 5;
	/**
	 * Subclass instances also get an empty list here through the implicit super() call, so emptyP
	 * returns true and memberP returns false on a single value.
	 */
	private LinkedList l = null;

	public int getType() {
		return type;
	}
	public LinkedList getList() {
		return l;
	}
	
	/**
	 * System.exit stops the JVM, so the return that follows never runs, though the method still
	 * needs it to compile; Entier and Decimal override this method.
	 */
	public int valEntier() {
		System.out.println("Application de 'valEntier()' à un élément non entier");
		System.exit(1);
		return 0;
	}
	public double valDecimale() {
		System.out.println("Application de 'valDecimale()' à un élément non décimal");
		System.exit(1);
		return 0.0;
	}
	public String valChaine() {
		System.out.println("Application de 'valChaine()' à un élément qui n'est pas une chaine");
		System.exit(1);
		return "";
	}
	public boolean valBool() {
		System.out.println("Application de 'valBool()' à un élément qui n'est pas un booléen");
		System.exit(1);
		return false;
	}
	public boolean entierP() {
		return type == 1;
	}
	/**
	 * True for both Entier (1) and Decimal (2), false for types 3 to 5.
	 */
	public boolean nombreP() {
		return type <= 2;
	}
	public boolean decimalP() {
		return type == 2;
	}
	public boolean chaineP() {
		return type == 3;
	}
	public boolean booleenP() {
		return type == 4;
	}
	public boolean listeP() {
		return type == 5;
	}
	/**
	 * Copies one level only: the new list holds the same element objects, so a nested list stays
	 * shared between the copy and the original.
	 */
	public Liste cloner() {
		Liste nl = new Liste();
		ListIterator i = l.listIterator();
		while (i.hasNext()) nl.l.addLast(i.next()); 
		return nl;
	}
	/**
	 * Compares position by position through each element's own equals, so [1, 2.0] equals [1.0, 2]
	 * because numeric elements compare by value.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof Liste)) return false;
		Liste elem = (Liste) obj;
		if (elem.type != 5) return false;
		
		int k = l.size();
		int j = elem.getList().size();
		if (k != j) return false;
		else for (int i = 0; i < k; i++) if (!((Liste)l.get(i)).equals(elem.l.get(i))) return false;
		return true;
	}
	/**
	 * Wraps the int in a Decimal so either numeric subclass can match; a plain list, having type
	 * 5, returns false.
	 */
	public boolean equals(int i) {
		if (type > 2) return false;
		return equals(new Decimal(i));
	}
	public boolean equals(double d) {
		if (type > 2) return false;
		return equals(new Decimal(d));
	}
	public boolean equals(String ch) {
		if (type != 3) return false;
		return equals(new Chaine(ch));
	}
	public boolean equals(boolean b) {
		if (type != 4) return false;
		return equals(new Booleen(b));
	}
	

	public Liste() {
		l = new LinkedList();
	}
	
	/**
	 * Stores a clone of each element of l1; each element must be a Liste or the cast throws
	 * ClassCastException.
	 */
	private Liste(LinkedList l1) {
		l = new LinkedList();
		ListIterator i = l1.listIterator();
		while (i.hasNext()) l.addLast(((Liste)i.next()).cloner());
	}
	
	
	public Liste(int[] tab) {	
		l = new LinkedList();
		for (int i = 0; i < tab.length; i++) l.addLast(new Entier(tab[i]));
	}
	public Liste(double[] tab) {	
		l = new LinkedList();
		for (int i = 0; i < tab.length; i++) l.addLast(new Decimal(tab[i]));
	}
	public Liste(String[] tab) {	
		l = new LinkedList();
		for (int i = 0; i < tab.length; i++) l.addLast(new Chaine(tab[i]));
	}
	public Liste(boolean[] tab) {	
		l = new LinkedList();
		for (int i = 0; i < tab.length; i++) l.addLast(new Booleen(tab[i]));
	}

	/**
	 * Prepends; does nothing when this object is a single value rather than a list.
	 */
	public void fPut(int i) {
          if (type != 5) return;
          l.addFirst(new Entier(i));
	}
	public void fPut(double d) {
          if (type != 5) return;
          l.addFirst(new Decimal(d));
	}
	public void fPut(String ch) {
          if (type != 5) return;
          l.addFirst(new Chaine(ch));
	}
	public void fPut(boolean b) {
          if (type != 5) return;
          l.addFirst(new Booleen(b));
	}

	/**
	 * Stores a clone, so a later butFirst on L leaves this list unchanged, but lists nested inside
	 * L stay shared because cloner copies one level.
	 */
	public void fPut(Liste L) {
          if (type != 5) return;
          l.addFirst(L.cloner());
	}

	public void lPut(int i) {
          if (type != 5) return;
          l.addLast(new Entier(i));
	}
	public void lPut(double d) {
          if (type != 5) return;
          l.addLast(new Decimal(d));
	}
	public void lPut(String ch) {
		if (type != 5) return;
    	l.addLast(new Chaine(ch));
	}
	public void lPut(boolean b) {
          if (type != 5) return;
          l.addLast(new Booleen(b));
	}

	public void lPut(Liste L) {
          if (type != 5) return;
          l.addLast(L.cloner());
	}
	
	/**
	 * index may range from 0 to count() inclusive, and count() appends: for 3 elements 0 to 3 work
	 * and 4 throws ListException.
	 */
	public void itemPut(int i, int index) throws ListException {
          if (type != 5) return;
          if ((index >= 0) && (index <= l.size())) l.add(index, new Entier(i));
          else throw new ListException("itemPut ne peut ajouter à l'indice " + index);
	}

	public void itemPut(double d, int index) throws ListException {
         if (type != 5) return;
         if ((index >= 0) && (index <= l.size())) l.add(index, new Decimal(d));
         else throw new ListException("itemPut ne peut ajouter à l'indice " + index);
	}

	public void itemPut(String ch, int index) throws ListException {
         if (type != 5) return;
         if ((index >= 0) && (index <= l.size())) l.add(index, new Chaine(ch));
         else throw new ListException("itemPut ne peut ajouter à l'indice " + index);
	}

	public void itemPut(boolean b, int index) throws ListException {
         if (type != 5) return;
         if ((index >= 0) && (index <= l.size())) l.add(index, new Booleen(b));
         else throw new ListException("itemPut ne peut ajouter à l'indice " + index);
	}

	public void itemPut(Liste L, int index) throws ListException {
         if (type != 5) return;
         if ((index >= 0) && (index <= l.size())) l.add(index, L.cloner());
         else throw new ListException("itemPut ne peut ajouter à l'indice " + index);
	}

	/**
	 * Unlike itemPut, index must be below count(); removing and then inserting at the same index
	 * leaves the other elements where they were.
	 */
	public void itemRemplace(int i, int index) throws ListException {
          if (type != 5) return;
          if ((index >= 0) && (index < l.size())) {
          	l.remove(index);
          	l.add(index, new Entier(i));
          }
          else throw new ListException("itemRemplace ne peut remplacer à l'indice " + index);
	}

	public void itemRemplace(double d, int index) throws ListException {
         if (type != 5) return;
         if ((index >= 0) && (index < l.size())) {
         	l.remove(index);
          	l.add(index, new Decimal(d));
          }
         else throw new ListException("itemRemplace ne peut remplacer à l'indice " + index);
	}

	public void itemRemplace(String ch, int index) throws ListException {
         if (type != 5) return;
         if ((index >= 0) && (index < l.size())) {
         	l.remove(index);
          	l.add(index, new Chaine(ch));
         }
         else throw new ListException("itemRemplace ne peut remplacer à l'indice " + index);
	}

	public void itemRemplace(boolean b, int index) throws ListException {
          if (type != 5) return;
          if ((index >= 0) && (index < l.size())) {
          	l.remove(index);
          	l.add(index, new Booleen(b));
          }
          else throw new ListException("itemRemplace ne peut remplacer à l'indice " + index);
	}

	public void itemRemplace(Liste L, int index) throws ListException {
          if (type != 5) return;
          if ((index >= 0) && (index < l.size())) {
          	l.remove(index);
          	l.add(index, L.cloner());
          }
          else throw new ListException("itemRemplace ne peut remplacer à l'indice " + index);
	}

	/**
	 * Returns the stored element itself rather than a copy, so changing a returned sublist changes
	 * this list.
	 */
	public Liste first() throws ListException {
          if (type != 5) return null;
		if (l.isEmpty()) throw new ListException("Tentative de lire le premier élément d'une liste vide!");
		else return (Liste) l.getFirst();
	}
	public Liste last() throws ListException {
          if (type != 5) return null;
		if (l.isEmpty()) throw new ListException("Tentative de lire le dernier élément d'une liste vide!");
		else return (Liste) l.getLast();
	}

	public Liste item(int index) throws ListException {
          if (type != 5) return null;
		if ((index >= 0) && (index < l.size())) return (Liste) l.get(index);
		else throw new ListException("Tentative de lire à un indice inexistant!");
	}

	/**
	 * Changes this list in place and returns it, so L.butFirst().butFirst() removes two elements
	 * from L itself.
	 */
	public Liste butFirst() throws ListException {
          if (type != 5) return null;
		if (l.isEmpty()) throw new ListException("La liste n'a pas de premier élément, elle est vide!");
		else {
			l.removeFirst();
			return this;
		}
	}

	public Liste butLast() throws ListException {
          if (type != 5) return null;
		if (l.isEmpty()) throw new ListException("La liste n'a pas de dernier élément, elle est vide!");
		else {
			l.removeLast();
			return this;
		}
	}

	public Liste butItem(int index) throws ListException {
          if (type != 5) return null;
		if ((index >= 0) && (index < l.size())) {
			l.remove(index);
			return this;
		}
		else throw new ListException("Tentative de suppression à un indice inexistant!");
	}

	/**
	 * Returns -1 for a single value, which keeps it apart from an empty list's 0.
	 */
	public int count() {
          if (type != 5) return -1;
		return l.size();
	}

	/**
	 * Appends L's element objects without cloning them, and only when both objects are lists.
	 */
	public void sentence(Liste L) {
          if ((type == 5)&&(L.getType() == 5)) { 
          	l.addAll(L.l);
          }
    	
	}

	public boolean emptyP() {
		return l.isEmpty();
	}

	/**
	 * LinkedList.indexOf relies on equals, so memberP(3) finds a stored Decimal 3.0 as well as an
	 * Entier 3; only the top level is searched.
	 */
	public boolean memberP(Liste obj) {
		int i = l.indexOf(obj);
		return i != -1;
	}
	public boolean memberP(int i) {
		return memberP(new Entier(i));
	}
	
	public boolean memberP(double d) {
		return memberP(new Decimal(d));
	}
	
	public boolean memberP(String ch) {
		return memberP(new Chaine(ch));
	}
	
	public boolean memberP(boolean b) {
		return memberP(new Booleen(b));
	}
	
	/**
	 * Nested elements render through their own toString, e.g. [1, [a, true], 2.5].
	 */
	public String toString() {
          String resultat = "[";
          ListIterator it = l.listIterator();
          while (it.hasNext()) {
	  	resultat += it.next().toString();
	  	if (it.hasNext()) resultat += ", ";
	  }
          return resultat + "]";
	}
	
}
