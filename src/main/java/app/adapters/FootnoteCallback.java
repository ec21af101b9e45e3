package app.adapters;

/** Told which footnote reference ("[n]") a reader tapped in a line of LinesAdapter. */
public interface FootnoteCallback {
	void onFootnoteClick(String footnoteRef);
}
