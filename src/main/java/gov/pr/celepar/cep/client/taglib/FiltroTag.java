/*
 * Writes no markup. It hands the allowed UF list, the municipality list and the error message to
 * the enclosing FormTag, whose doEndTag turns them into client-side filter arrays.
 */
package gov.pr.celepar.cep.client.taglib;

import java.util.Collection;

import javax.servlet.jsp.JspException;

/**
 * Estabelece a lista municípios e uf válidos
 *
 */
public class FiltroTag extends NestedTag {

	private Collection uf;
	
	private Collection municipios;
	
	private String erro = new String();

	private static final long serialVersionUID = 9879871L;

	
	public Collection getMunicipios() {
		return municipios;
	}

	public void setMunicipios(Collection municipios) {
		this.municipios = municipios;
	}

	public FiltroTag() {
		super();
	}

	public Collection getUf() {
		return uf;
	}

	public void setUf(Collection uf) {
		this.uf = uf;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erroFiltro) {
		this.erro = erroFiltro;
	}

	/**
	 * Nested tags end before their FormTag, so these values are set before the form renders them.
	 * NestedTag.doStartTag has already thrown if there is no FormTag ancestor.
	 */
	public int doEndTag() throws JspException {
		// atualiza o formtag pai
		FormTag parent = (FormTag) findAncestorWithClass(this, FormTag.class);
		parent.setFiltroLocalidade(municipios);
		parent.setFiltroUF(uf);
		parent.setErro(erro);
		return super.doEndTag();
	}

	
	
}
