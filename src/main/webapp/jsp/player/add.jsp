<%@ page pageEncoding="UTF-8" %>
<html>
<head><title>Add a player</title></head>
<body>
<h1>Add a player</h1>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="AddPlayer">
    First name: <input name="firstname"><br>
    Name: <input name="name"><br>
    Team: <input name="team"><br>
    <input type="submit" value="Add">
</form>
</body>
</html>
