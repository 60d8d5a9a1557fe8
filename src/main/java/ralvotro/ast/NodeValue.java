package ralvotro.ast;

/** Node that holds a value: constant, variable, label, goto, enter or comment. */
public class NodeValue extends Node {
	private Value value;

	public Value getValue() {
		return value;
	}

	public void setValue(Value value) {
		this.value = value;
	}
}
