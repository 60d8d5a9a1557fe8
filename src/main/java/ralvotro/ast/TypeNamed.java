package ralvotro.ast;

/** Record or alias type, known by its name. */
public class TypeNamed extends Type {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
