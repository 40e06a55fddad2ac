/*
 * Groups one CEP lookup form. doStartTag takes this form's index from the enclosing MainTag
 * counter. Nested tags read that index and, when they end, may push municipality and UF filters,
 * an error message and a localidade value back into this tag. doEndTag then writes the evaluated
 * body, followed by hidden fields and a script that fills client-side arrays at that index.
 * Because nested tags end before this tag does, their values are in place when the script is
 * built.
 */
package gov.pr.celepar.cep.client.taglib;

import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Agrupa os elementos que compoem o formulario de consulta
 */
public class FormTag extends BodyTagSupport {

	private static final long serialVersionUID = 8790871L;
	
	/**
	 * Shared with every nested tag. It is the subscript in each generated element id and
	 * JavaScript array slot, so several forms can coexist on one page.
	 */
	protected int index;
	
	/**
	 * Municipality code stored by LocalidadeTag, or 0 when none is given. It is passed to
	 * escolheLocalidade in the generated post handler.
	 */
	private int localidade;

	/**
	 * Written unquoted into the script, so it must be a valid JavaScript expression such as true
	 * or false.
	 */
	private String findOnType = "false";
	
	private Collection filtroLocalidade;

	private Collection filtroUF;
	
	private String erro;

	private String textoBusca;

  private String codificacao;

	public FormTag() {
		super();
	}

	public String getCodificacao() {
    // A null encoding becomes an empty value attribute instead of the text null.
    if(codificacao == null){
  	  return "";
    } else {
  	  return codificacao;
    }
  }

  public void setCodificacao(String codificacao) {
    this.codificacao = codificacao;
  }

  protected int getIndex() {
		return index;
	}

	protected void setIndex(int index) {
		this.index = index;
	}

	protected int getLocalidade() {
		return localidade;
	}

	protected void setLocalidade(int localidade) {
		this.localidade = localidade;
	}

	public String getFindOnType() {
		return findOnType;
	}

	public void setFindOnType(String findOnType) {
		this.findOnType = findOnType;
	}

	public Collection getFiltroLocalidade() {
		return filtroLocalidade;
	}

	public void setFiltroLocalidade(Collection filtroLocalidade) {
		this.filtroLocalidade = filtroLocalidade;
	}

	public Collection getFiltroUF() {
		return filtroUF;
	}

	public void setFiltroUF(Collection filtroUF) {
		this.filtroUF = filtroUF;
	}

	protected String getErro() {
		return erro;
	}

	protected void setErro(String erro) {
		this.erro = erro;
	}

	protected String getTextoBusca() {
		// Falls back to a default in-progress label when the page sets none.
		if (textoBusca == null){
			return "Buscando...";
		} else
			return textoBusca;
	}

	public void setTextoBusca(String textoBusca) {
		this.textoBusca = textoBusca;
	}

	public int doStartTag() throws JspException {
		MainTag pai = (MainTag) findAncestorWithClass(this, MainTag.class);
		if (pai != null) {
			int contadorPai = pai.getCount();
			// usa o contador atual da MainTag como indice deste form
			// e incrementa o contador para o proximo form
			setIndex(contadorPai);
			// Example: if the counter reads 2, this form takes index 2 and the next form gets 3.
			contadorPai++;
			pai.setCount(contadorPai);
			return super.doStartTag();
		} else {
			throw new JspException("Esta tag deve estar dentro de uma MainTag!");
		}
	}

	/**
	 * With index 1 and localidade 7, the script stores the string
	 * _request[1].addPostHandler('escolheLocalidade(1, 7);') in _init[1] for later client-side
	 * use.
	 */
	public int doEndTag() throws JspException {
		StringBuffer sb = new StringBuffer();
		// campo de codificação
		sb.append("<input type=\"hidden\" name=\"").append("codificacao").append("\"")
			.append(" id=\"codificacao[").append(index).append("]\"")
			.append(" value=\"").append(getCodificacao()).append("\"")
  		.append(" />");
		// hidden field para informar se o cep é genérico
		sb.append("<input type=\"hidden\" name=\"").append("isCepGenerico").append("\"")
				.append(" id=\"isCepGenerico[").append(index).append("]\"")
				.append(" />");
		
		sb.append("<input type=\"hidden\" name=\"").append("tipoCep").append("\"")
		.append(" id=\"tipoCep[").append(index).append("]\"")
		.append(" />");
		
		sb.append("<input type=\"hidden\" name=\"").append("situacaoCep").append("\"")
		.append(" id=\"situacaoCep[").append(index).append("]\"")
		.append(" />");			
		
		// hidden para saber o valor a ser exibido em buscando
		sb.append("<input type=\"hidden\" name=\"").append("textoBusca").append("\"")
				.append(" id=\"textoBusca[").append(index).append("]\"")
				.append(" value=\"").append(getTextoBusca()).append("\" />");
		// cria o script
		sb.append("<script type=\"text/javascript\" language=\"JavaScript\">\n");
		// guarda o id do form para o pool
		sb.append("_poolId.push(").append(index).append(");\n");
		// adiciona por código a função de escolha da localidade no request
		// a cada serviço de consulta
		sb
				.append("_init[")
				.append(index)
				.append("] = \"").append(
						"_request[").append(index).append("].addPostHandler('")
				.append("escolheLocalidade(")
				.append(index).append(", ").append(localidade).append(");")
				.append("');\"").append("\n");
		// guarda o findOnType
		sb.append("_findOnType[").append(index).append("] = ").append(findOnType).append(";\n");
		// apenas popula o array de localidades
		// se o filtro não for nulo
		if (filtroLocalidade != null) {
			// Localidade codes are pushed without quotes, so each one must render as a JavaScript
			// literal. UF values below are wrapped in single quotes.
			sb.append("_filtroLocalidade[").append(index).append("] = new Array();\n");
			Iterator it = filtroLocalidade.iterator();
			while (it.hasNext()) {
				sb.append("_filtroLocalidade[").append(index).append("].push(")
						.append(it.next()).append(");\n");
			}
			// The error is written here only when there is no UF filter, because the UF block
			// below writes it otherwise. This way it is emitted at most once.
			if (filtroUF == null)
				sb.append("_erroFiltro[").append(index).append("]").append(" = \"")
						.append(erro).append("\";\n");
		}
		// Faz o mesmo para uf
		if (filtroUF != null) {
			sb.append("_filtroUF[").append(index).append("]").append(" = new Array();\n");
			Iterator it = filtroUF.iterator();
			while (it.hasNext()) {
				sb.append("_filtroUF[").append(index).append("].push('")
						.append(it.next()).append("');\n");
			}
			sb.append("_erroFiltro[").append(index).append("]").append(" = \"").append(erro)
					.append("\";\n");
		}
		sb.append("</script>");
		try {
			Writer out = pageContext.getOut();
			// The body holds the nested tags' output and is written before the hidden fields and
			// the script.
			out.write(bodyContent.getString());
			out.write(sb.toString());
		} catch (Exception ex) {
			throw new JspException("Erro de output.", ex);
		}
		return super.doEndTag();
	}

}
