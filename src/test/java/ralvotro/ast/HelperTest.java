/*
 * Checks Helper's lookups: by name and by id in one SymbolMap, and by name across every table
 * stacked in a SymbolVista, with symbols and tables built through the factory.
 */
package ralvotro.ast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ralvotro.ast.factory.CFactory;
import ralvotro.ast.factory.impl.CFactoryImpl;

class HelperTest {
	private final CFactory factory = new CFactoryImpl();

	@Test
	void findsSymbolsByNameAndIdInATable() {
		Symbol x1 = variable(1, "x"), y = variable(2, "y"), x2 = variable(3, "x");
		SymbolMap table = table(x1, y, x2);

		// On a single table, exist counts the matches: two for x here, zero for z.
		assertEquals(2, Helper.exist(table, "x"));
		assertEquals(0, Helper.exist(table, "z"));
		assertEquals(List.of(x1, x2), Helper.get(table, "x"));
		// A name with no match gives null from a table, but an empty list from a vista, as the
		// next test expects.
		assertNull(Helper.get(table, "z"));
		assertSame(y, Helper.get(table, 2));
		assertNull(Helper.get(table, 4));
	}

	@Test
	void findsSymbolsThroughEveryTableOfAVista() {
		// Ids repeat across the two tables, which works because each table keys only its own
		// symbols.
		Symbol x1 = variable(1, "x"), y = variable(1, "y"), x2 = variable(2, "x");
		SymbolVista vista = factory.createSymbolVista("scope");
		vista.getStack().add(table(x1));
		vista.getStack().add(table(y, x2));

		assertTrue(Helper.exist(vista, "y"));
		assertFalse(Helper.exist(vista, "z"));
		assertEquals(List.of(x1, x2), Helper.get(vista, "x"));
		assertEquals(List.of(), Helper.get(vista, "z"));
	}

	private Symbol variable(int id, String name) {
		Symbol symbol = factory.createSymbolVariable(name);
		symbol.setId(id);
		return symbol;
	}

	/**
	 * Symbols are keyed by id, so two symbols with the same id in one table would leave only the
	 * later one.
	 */
	private SymbolMap table(Symbol... symbols) {
		SymbolMap table = factory.createSymbolTable("table");
		for (Symbol symbol : symbols)
			table.getContent().put(symbol.getId(), symbol);
		return table;
	}
}
