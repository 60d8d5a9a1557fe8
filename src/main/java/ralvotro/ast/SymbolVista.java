package ralvotro.ast;

import java.util.ArrayList;
import java.util.List;

/** Stack of symbol tables, searched in order. */
public class SymbolVista extends Symbol {
	private final List<SymbolMap> stack = new ArrayList<>();

	public List<SymbolMap> getStack() {
		return stack;
	}
}
