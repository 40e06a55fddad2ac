package gov.pr.celepar.cep.client.taglib;

/**
 * Base dos campos renderizados: guarda o valor e escreve os atributos html
 */
public class BaseHtmlTag extends NestedTag {

	private static final long serialVersionUID = 1L;

	private String value = null;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Acrescenta ao sb os atributos name e value, apenas os que a pagina informou
	 */
	protected void prepareAttributes() {
		// Null means the page did not set it, so the attribute is left out rather than written
		// empty.
		if (getName() != null) {
			sb.append(" name=\"").append(getName()).append("\"");
		}
		if (value != null) {
			sb.append(" value=\"").append(value).append("\"");
		}
	}

}
