<%@ page pageEncoding="UTF-8" %>
<html>
<head><title>Edit a player</title></head>
<body>
<h1>Edit a player</h1>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="EditPlayer">
    <input type="hidden" name="old-firstname" value="<c:out value="${player.firstname}"/>">
    <input type="hidden" name="old-name" value="<c:out value="${player.lastname}"/>">
    First name: <input name="firstname" value="<c:out value="${player.firstname}"/>"><br>
    Name: <input name="name" value="<c:out value="${player.lastname}"/>"><br>
    Team: <input name="team" value="<c:out value="${player.team}"/>"><br>
    <input type="submit" value="Save">
</form>
</body>
</html>
