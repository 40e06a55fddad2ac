<%@ taglib uri="urn:cep-taglib" prefix="cep" %>
<cep:main>
	<cep:form findOnType="true" textoBusca="Procurando..." codificacao="UTF-8">
		<cep:logradouro name="rua" validaEnderecoOnBlur="true"/>
		<cep:bairro name="bairro" disableWhenAutomaticallyFilled="true"/>
		<cep:localidade name="cidade" value="4106902"/>
		<cep:box/>
		<cep:filtro uf="${['PR', 'SC']}" municipios="${[4106902]}" erro="Fora do filtro"/>
	</cep:form>
	<cep:form>
		<cep:logradouro/>
		<cep:bairro/>
		<cep:localidade/>
		<cep:box/>
	</cep:form>
</cep:main>
