<%@ page pageEncoding="UTF-8" %>
<%@ taglib prefix="display" uri="http://displaytag.sf.net" %>
<html>
<head><title>Players</title></head>
<body>
<h1>Players</h1>
<display:table name="players" decorator="org.fendatia.matoso.util.decorator.PlayerDecorator">
    <display:column property="linkEditPlayer" titleKey="player.name"/>
    <display:column property="team" titleKey="player.team"/>
</display:table>
<a href="AddFormPlayer">Add a player</a> | <a href="ImportFormPlayer">Import players</a>
</body>
</html>
