<%@ taglib uri="urn:cep-taglib" prefix="cep" %>
<cep:main>
	<cep:form><cep:localidade/><cep:filtro municipios="${[1]}" erro="m"/></cep:form>
	<cep:form><cep:localidade/><cep:filtro uf="${['PR']}" erro="u"/></cep:form>
	<cep:form><cep:localidade/><cep:filtro uf="${['PR']}" municipios="${[1]}" erro="b"/></cep:form>
</cep:main>
