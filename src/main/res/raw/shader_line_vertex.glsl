// Placeholder: no job of the application loads the line shader.
