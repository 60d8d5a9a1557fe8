package ralvotro.ast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Symbol table: its symbols keyed by their id, in the order they were put. */
public class SymbolMap extends Symbol {
	private final Map<Integer, Symbol> content = new LinkedHashMap<>();

	public Map<Integer, Symbol> getContent() {
		return content;
	}
}
