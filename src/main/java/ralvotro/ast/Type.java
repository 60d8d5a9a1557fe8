package ralvotro.ast;

import java.util.ArrayList;
import java.util.List;

/** Type: its kind, where it stands in the source and the types it is made of. */
public class Type {
	private TypeID typeID;
	private int line;
	private int row;
	private final List<Type> children = new ArrayList<>();

	public TypeID getTypeID() {
		return typeID;
	}

	public void setTypeID(TypeID typeID) {
		this.typeID = typeID;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public List<Type> getChildren() {
		return children;
	}
}
