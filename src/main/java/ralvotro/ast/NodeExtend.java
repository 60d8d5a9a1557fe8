package ralvotro.ast;

/** Node that holds an object of the caller's own. */
public class NodeExtend extends Node {
	private Object extend;

	public Object getExtend() {
		return extend;
	}

	public void setExtend(Object extend) {
		this.extend = extend;
	}
}
