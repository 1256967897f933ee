// Shared by both pages: dark colours for the "dark" theme, or "system" while night is true.
function themeModeChangedNight(night) {
    var theme = api.getConfig("theme", "");
    document.body.className = theme == "dark" || theme == "system" && night ? "dark" : "";
}
themeModeChangedNight(api.isNightMode());
