/*
 * Holds one named entry of the model: its kind, numeric id, name, type and value. SymbolMap keys
 * its content by getId(), so changing the id after the symbol is put in a table leaves it under
 * the old key.
 */
package ralvotro.ast;

public class Symbol {
	private SymbolID symbolID;
	private int id;
	private String name;
	private Type type;
	private Value value;

	public SymbolID getSymbolID() {
		return symbolID;
	}

	public void setSymbolID(SymbolID symbolID) {
		this.symbolID = symbolID;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public Value getValue() {
		return value;
	}

	public void setValue(Value value) {
		this.value = value;
	}
}
